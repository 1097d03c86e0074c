package com.V.g.T.reflect;

import java.util.concurrent.TimeUnit;

public interface Deferred2 {
    Object get(long timeout, TimeUnit unit);
}
