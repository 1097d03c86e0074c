package com.V.g.T.reflect;

interface InclusiveDateQuery {
    String key();
}
