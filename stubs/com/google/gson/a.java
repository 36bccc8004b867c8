package com.google.gson;

/**
 * Gson under its obfuscated name: hands on to a real Gson. c(type, json) is fromJson and g(value)
 * is toJson.
 */
public final class a {
    private final Gson gson = new Gson();

    public <T> T c(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }

    public String g(Object value) {
        return gson.toJson(value);
    }
}
