package com.V.g.T.reflect;

interface BooleanFieldQuery {}
