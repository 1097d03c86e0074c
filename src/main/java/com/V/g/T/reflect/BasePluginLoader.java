package com.V.g.T.reflect;

import com.plugin.init.async.AppContext;

public class BasePluginLoader extends AppContext {
    private final AppContext context;

    public BasePluginLoader(AppContext context) {
        super(context.getInfo(), context.getSettings(), context.getUrls());
        this.context = context;
    }

    public AppContext getContext() {
        return context;
    }
}
