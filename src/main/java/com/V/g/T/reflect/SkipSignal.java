package com.V.g.T.reflect;

class SkipSignal extends RuntimeException {}
