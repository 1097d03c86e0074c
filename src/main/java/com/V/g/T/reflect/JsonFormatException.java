package com.V.g.T.reflect;

import java.io.IOException;

class JsonFormatException extends IOException {
    JsonFormatException(String message) {
        super(message);
    }
}
