package com.V.g.T.reflect;

public class LoginManager {
}
