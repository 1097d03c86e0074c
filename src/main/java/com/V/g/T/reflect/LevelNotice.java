package com.V.g.T.reflect;

class LevelNotice extends Notice {
    final NoticeLevel level;
    final int days;
    final String message;

    LevelNotice(NoticeLevel level, int days, String message) {
        this.level = level;
        this.days = days;
        this.message = message;
    }
}
