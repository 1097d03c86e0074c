package com.V.g.T.reflect;

public abstract class Notice {}
