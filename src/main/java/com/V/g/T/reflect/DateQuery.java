package com.V.g.T.reflect;

interface DateQuery {
    String key();
}
