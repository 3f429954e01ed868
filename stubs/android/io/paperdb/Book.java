package io.paperdb;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for paperdb's Book (paperdb is not served): one file per key holding the value's class
 * (and a collection's element class) and its JSON, so read gives back the type that was written.
 */
public class Book {
    private static final Gson GSON = new Gson();
    private final File dir;

    Book(File dir) {
        this.dir = dir;
    }

    public synchronized <T> Book write(String key, T value) {
        if (value == null) throw new IllegalArgumentException("Paper doesn't support writing null root values");
        String kind = value.getClass().getName(), element = "";
        if (value instanceof Collection) {
            // A set comes back as a LinkedHashSet and any other collection as an ArrayList, with
            // every element as the first one's class; paperdb's own serialiser keeps each object's
            // class.
            kind = value instanceof Set ? LinkedHashSet.class.getName() : ArrayList.class.getName();
            if (!((Collection<?>) value).isEmpty()) element = ((Collection<?>) value).iterator().next().getClass().getName();
        } else if (value instanceof Map) {
            kind = LinkedHashMap.class.getName();
        }
        String text = kind + "\n" + element + "\n" + GSON.toJson(value);
        try {
            dir.mkdirs();
            Files.write(new File(dir, key).toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't save " + key, e);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T read(String key) {
        File file = new File(dir, key);
        if (!file.exists()) return null;
        try {
            String[] parts = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).split("\n", 3);
            Type type = Class.forName(parts[0]);
            if (!parts[1].isEmpty()) type = TypeToken.getParameterized(type, Class.forName(parts[1])).getType();
            return (T) GSON.fromJson(parts[2], type);
        } catch (IOException | ClassNotFoundException e) {
            throw new RuntimeException("Couldn't read " + key, e);
        }
    }

    public synchronized void delete(String key) {
        new File(dir, key).delete();
    }
}
