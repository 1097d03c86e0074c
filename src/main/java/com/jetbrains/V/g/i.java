package com.jetbrains.V.g;

public class i {
}
