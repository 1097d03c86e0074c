package com.V.g.T.reflect;

import java.util.concurrent.TimeUnit;

public interface PendingResult {
    Object get(long timeout, TimeUnit unit);
}
