/*
 * Builds a tree of named directories from flat entries keyed by backslash-separated paths, and
 * writes it as nested JSON with Gson's JsonWriter. Objects are added or looked up by path and id.
 * Adding creates missing directories on the way, while lookup returns null for them.
 * Subdirectories are ordered by name and objects by their toString label, both ignoring case, and
 * subdirectories are written before objects. The unnamed root writes its entries with no enclosing
 * array, so the caller must have opened one.
 */
package com.meltevia.itpmdkrepo.web.util;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Support class for creating tree form of objects list from flat form.
 */
public class Directory<T> {

    static Logger LOG = LoggerFactory.getLogger(Directory.class);

    String name;
    /**
     * The case-insensitive comparator makes names such as "Docs" and "docs" share one entry.
     */
    Map<String, Directory<T>> children;
    /**
     * Insertion-ordered; adding the same id again replaces the object.
     */
    Map<String, T> objects;

    /**
     * Construct root Directory object (with null name).
     */
    public Directory() {
        this(null);
    }

    public Directory(String name) {
        this.name = name;
        this.children = new TreeMap<String, Directory<T>>(new NameComparator());
        this.objects = new LinkedHashMap<String, T>();
    }

    public void addSubDirectory(String name) {
        Directory<T> subdirectory = new Directory<T>(name);
        // put replaces any existing subdirectory of that name along with its contents, so
        // addObject checks containsKey before calling this.
        this.children.put(name, subdirectory);
    }

    public void addObject(String id, T object) {
        this.objects.put(id, object);
    }

    public void addObject(String path, String id, T object) {
        // An empty path means this directory. The regex is one literal backslash, so "A\B" gives
        // ["A","B"], and split drops a trailing empty element, so "A\" gives ["A"]. The result is
        // copied into an ArrayList because the recursive overload removes elements and
        // Arrays.asList is fixed-size.
        if (path.equals("")) {
            addObject(id, object);
        } else {
            List<String> pathElements = new ArrayList<String>(
                    Arrays.asList(path.split("\\\\")));
            addObject(pathElements, id, object);
        }
    }

    public void addObject(List<String> pathElements, String id, T object) {
        if (pathElements.isEmpty()) {
            this.objects.put(id, object);
        } else {
            // Consumes the head element, so the caller's list is emptied by the time the object is
            // stored.
            String subDirectoryName = pathElements.remove(0);
            if (!children.containsKey(subDirectoryName)) {
                this.addSubDirectory(subDirectoryName);
            }
            children.get(subDirectoryName).addObject(pathElements, id, object);
        }
    }

    public T getObject(String path, String id) {
        if (path.equals("")) {
            if (objects.containsKey(id)) {
                return objects.get(id);
            } else {
                return null;
            }
        } else {
            List<String> pathElements = new ArrayList<String>(
                    Arrays.asList(path.split("\\\\")));
            return getObject(pathElements, id);
        }
    }

    public T getObject(List<String> pathElements, String id) {
        if (pathElements.isEmpty()) {
            if (objects.containsKey(id)) {
                return objects.get(id);
            }
        } else {
            String subDirectoryName = pathElements.remove(0);
            // A missing directory ends the lookup with null; nothing is created.
            if (children.containsKey(subDirectoryName)) {
                return children.get(subDirectoryName).getObject(pathElements,
                        id);
            }
        }
        return null;
    }

    public Collection<Directory<T>> getChildren() {
        return this.children.values();
    }

    public Collection<T> getObjects() {
        return this.objects.values();
    }

    public Collection<String> sortedIds() {
        // Maps labels to ids in case-insensitive order; objects whose labels differ only in case
        // collapse, so only the last-added id is returned.
        Map<String, String> name2id = new TreeMap<>(new NameComparator());
        for (String id : objects.keySet()) {
            name2id.put(objects.get(id).toString(), id);
        }
        return name2id.values();
    }

    // Serialization to JSON with Gson's JsonWriter:
    public void asJson(JsonWriter out) throws IOException {
        this.asJson(out, "");
    }

    public void asJson(JsonWriter out, String path) throws IOException {
        // The root writes no folder object for itself and passes the path through unchanged, so
        // top-level folders receive "".
        if (this.name == null) {
            for (Directory<T> dir : this.getChildren()) {
                dir.asJson(out, path);
            }
            for (String id : sortedIds()) {
                out.beginObject();

                out.name("data");
                out.beginObject();
                out.name("id");
                out.value(id);
                out.name("label");
                out.value(objects.get(id).toString());
                out.name("path");
                out.value(path);
                out.endObject();

                out.name("label");
                out.value(objects.get(id).toString());
                out.name("iconType");
                out.value("doc");

                out.endObject();
            }
        } else {
            out.beginObject();
            out.name("label");
            out.value(name);
            out.name("data");
            // Folders carry a null data value and are written expanded and not selectable.
            out.value((String) null);
            out.name("iconType");
            out.value("folder");
            out.name("expanded");
            out.value(true);
            out.name("selectable");
            out.value(false);

            out.name("children");
            out.beginArray();

            for (Directory<T> dir : this.getChildren()) {
                // The path grows by name plus a backslash per level; for root, A, B, the objects
                // in B get path "A\B".
                dir.asJson(out, path + name + "\\");
            }
            for (String id : sortedIds()) {
                out.beginObject();

                out.name("data");
                out.beginObject();
                out.name("id");
                out.value(id);
                out.name("label");
                out.value(objects.get(id).toString());
                out.name("path");
                out.value(path + name);
                out.endObject();

                out.name("label");
                out.value(objects.get(id).toString());
                out.name("iconType");
                out.value("doc");

                out.endObject();
            }
            out.endArray();

            out.endObject();
        }
    }

    private class NameComparator implements Comparator<String> {

        @Override
        public int compare(String s1, String s2) {
            // Ignoring case keeps both maps ordered, and keyed, without regard to letter case.
            return s1.compareToIgnoreCase(s2);
        }

    }

}
