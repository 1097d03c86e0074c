package com.V.g.T.reflect;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

public class ResultFactory {
    // name of the JSON field this factory extracts
    final String name;

    private ResultFactory(String name) {
        this.name = name;
    }

    public static ResultFactory of(String name) {
        return new ResultFactory(name);
    }

    public Object convert(Object value) {
        if (value == null) {
            return null;
        }
        String text = String.valueOf(value);
        if (text.equals("true") || text.equals("false")) {
            return Boolean.valueOf(text);
        }
        if (text.matches("-?\\d{1,9}")) {
            return Integer.valueOf(text);
        }
        if (text.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return Date.from(LocalDate.parse(text).atStartOfDay(ZoneId.systemDefault()).toInstant());
        }
        return text;
    }
}
