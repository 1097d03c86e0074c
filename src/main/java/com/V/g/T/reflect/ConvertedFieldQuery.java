package com.V.g.T.reflect;

interface ConvertedFieldQuery {
    String key();
}
