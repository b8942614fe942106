/*
 * Converts Retrofit response bodies into objects by first parsing them into a Gson tree, so the
 * envelope can be checked and changed before binding. responseBodyConverter sets two flags for
 * each declared type. The converter it returns parses the body, checks success, may rewrite data,
 * then binds the tree with the shared Gson.
 */
package com.ralridor.teachinginteraction_student.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.ralridor.teachinginteraction_student.base.BaseBean;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter for the reply envelope. ResponseBody is left to Retrofit's built-in converter.
 * For BaseBean: success false raises DataResultException(code, msg, data as text); for
 * BaseBean&lt;String&gt; a data that is an object or array is handed over as its JSON text.
 */
public class MyGsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    private MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static MyGsonConverterFactory create() {
        return new MyGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null makes Retrofit try the next factory, so raw bodies are never parsed here.
        if (type == ResponseBody.class) {
            return null;
        }
        final boolean envelope = TypeToken.get(type).getRawType() == BaseBean.class;
        // Only a parameterized BaseBean whose first type argument is String sets this flag; a raw
        // BaseBean leaves it false.
        final boolean stringData = envelope && type instanceof ParameterizedType
                && ((ParameterizedType) type).getActualTypeArguments()[0] == String.class;
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                JsonElement tree;
                try {
                    tree = new JsonParser().parse(value.charStream());
                } finally {
                    value.close();
                }
                if (envelope && tree.isJsonObject()) {
                    JsonObject object = tree.getAsJsonObject();
                    JsonElement data = object.get("data");
                    // A missing success field counts as success. A missing code becomes 0, and a
                    // missing or null msg becomes null.
                    if (object.has("success") && !object.get("success").getAsBoolean()) {
                        throw new DataResultException(
                                object.has("code") ? object.get("code").getAsInt() : 0,
                                object.has("msg") && !object.get("msg").isJsonNull() ? object.get("msg").getAsString() : null,
                                text(data));
                    }
                    // Example: data {"a":1} is replaced by the string primitive "{\"a\":1}", so it
                    // binds to a String field.
                    if (stringData && data != null && (data.isJsonObject() || data.isJsonArray())) {
                        object.add("data", new JsonPrimitive(data.toString()));
                    }
                }
                return gson.getAdapter(TypeToken.get(type)).fromJsonTree(tree);
            }
        };
    }

    /**
     * Gives null for absent or JSON null, the bare value for primitives (5 becomes "5", "x" stays
     * x), and the JSON text otherwise.
     */
    private static String text(JsonElement data) {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
    }
}
