package com.V.g.T.reflect;

class RemainingDaysNotice extends Notice {
    final ProductQuery product;
    final int days;

    RemainingDaysNotice(ProductQuery product, int days) {
        this.product = product;
        this.days = days;
    }
}
