package com.V.g.T.reflect;

public interface PresenceQuery {}
