/*
 * Gson factory that handles any Collection type by reading and writing its elements with the
 * element type's adapter. create resolves the element type, looks up its adapter and a constructor
 * for the declared collection class, and wraps them in Adapter. Reading fills a new collection for
 * each JSON array. Writing passes each element through
 * ReflectiveTypeAdapterFactory.writeWithRuntimeType, so the element's runtime class can choose the
 * adapter.
 */
package com.calrodex.library.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

/**
 * @描述 集合（List、Set……）的适配器工厂
 *   元素交给元素类型的适配器读写；
 *   宽松处理：json里该是数组的地方给了别的值（例如""、{}），跳过这个值，结果为null。
 */
public final class CollectionTypeAdapterFactory implements TypeAdapterFactory {

    private final ConstructorConstructor constructorConstructor;

    public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        // Returning null tells Gson this factory does not handle the type, and Gson moves on to
        // the next factory; a Map, for example, is not a Collection.
        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        }
        Type elementType = $Gson$Types.getCollectionElementType(typeToken.getType(), rawType);
        TypeAdapter<?> elementAdapter = gson.getAdapter(TypeToken.get(elementType));
        // For an interface type such as List, Gson's ConstructorConstructor supplies a default
        // implementation to instantiate.
        ObjectConstructor<T> constructor = constructorConstructor.get(typeToken);
        // The raw Adapter is cast because the element type is known only at run time.
        return (TypeAdapter<T>) new Adapter(gson, elementType, elementAdapter, constructor);
    }

    private static final class Adapter<E> extends TypeAdapter<Collection<E>> {
        private final Gson gson;
        private final Type elementType;
        private final TypeAdapter<E> elementAdapter;
        private final ObjectConstructor<? extends Collection<E>> constructor;

        Adapter(Gson gson, Type elementType, TypeAdapter<E> elementAdapter,
                ObjectConstructor<? extends Collection<E>> constructor) {
            this.gson = gson;
            this.elementType = elementType;
            this.elementAdapter = elementAdapter;
            this.constructor = constructor;
        }

        @Override
        public Collection<E> read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // Example: {"tags": ""} gives a null tags value instead of an exception, and reading
            // continues after the skipped string.
            if (token != JsonToken.BEGIN_ARRAY) {
                // 宽松：不是数组，跳过，当作null
                in.skipValue();
                return null;
            }
            Collection<E> collection = constructor.construct();
            in.beginArray();
            // Each element is added as the element adapter returns it, so a null element stays in
            // the collection if that adapter returns null.
            while (in.hasNext()) {
                E instance = elementAdapter.read(in);
                collection.add(instance);
            }
            in.endArray();
            return collection;
        }

        @Override
        public void write(JsonWriter out, Collection<E> collection) throws IOException {
            if (collection == null) {
                out.nullValue();
                return;
            }
            out.beginArray();
            for (E element : collection) {
                // Each element is written in the collection's iteration order.
                ReflectiveTypeAdapterFactory.writeWithRuntimeType(gson, elementAdapter, elementType, out, element);
            }
            out.endArray();
        }
    }
}
