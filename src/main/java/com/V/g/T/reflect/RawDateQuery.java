package com.V.g.T.reflect;

interface RawDateQuery {
    String key();
}
