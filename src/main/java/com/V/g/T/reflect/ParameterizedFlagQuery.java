package com.V.g.T.reflect;

interface ParameterizedFlagQuery {
    String parameter();
}
