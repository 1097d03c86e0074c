package com.V.g.T.reflect;

class GraceNotice extends Notice {
    final ProductQuery product;
    final Object graceEnd;

    GraceNotice(ProductQuery product, Object graceEnd) {
        this.product = product;
        this.graceEnd = graceEnd;
    }
}
