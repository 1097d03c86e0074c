package com.V.g.T.reflect;

public enum NoticeLevel { INFO, WARN }
