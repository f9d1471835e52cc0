/*
 * Builds a Gson whose String and numeric adapters come from GsonTools and whose object and
 * collection handling come from this package's own factories. It reads GsonBuilder's
 * instance-creator map by reflection so those factories can reuse it.
 */
package com.calrodex.library.gson;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TypeAdapters;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * @描述 Json解析，用Gson，重写TypeAdapters的字段适配器（重写一些基本数据类型的适配器）
 */
public class MGson {

    public static Gson newGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        Class c = gsonBuilder.getClass();
        try {
            // This reads GsonBuilder's private instanceCreators field, so it depends on that field
            // name existing in the Gson library in use.
            Field f = c.getDeclaredField("instanceCreators");
            f.setAccessible(true);
            // Both ConstructorConstructor instances below wrap this same map, so they see the
            // builder's own instance creators.
            Map<Type, InstanceCreator<?>> val = (Map<Type, InstanceCreator<?>>) f.get

                    (gsonBuilder);

         /*
          * ----  重写了字段适配器 ---
          */
            //String
            gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(String.class,
                    GsonTools.stringTypeAdapter()));
            //int
            gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(int.class, Integer.class,
                    GsonTools.longAdapter(0)));

            //short
            gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(short.class, Short.class,
                    GsonTools.longAdapter(1)));

            //long
            gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(long.class, Long.class,
                    GsonTools.longAdapter(2)));

            //double
            gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(double.class, Double.class,
                    GsonTools.longAdapter(3)));
            //float
            gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(float.class, Float.class,
                    GsonTools.longAdapter(4)));

            // Factories registered on the builder are consulted before Gson's built-in ones, so
            // these take precedence. IDENTITY keeps Java field names as JSON keys, and
            // Excluder.DEFAULT applies Gson's standard exclusions.
            gsonBuilder.registerTypeAdapterFactory(new ReflectiveTypeAdapterFactory(new
                    ConstructorConstructor(val), FieldNamingPolicy.IDENTITY, Excluder.DEFAULT));

            gsonBuilder.registerTypeAdapterFactory(new CollectionTypeAdapterFactory(new
                    ConstructorConstructor(val)));


        } catch (Exception e) {
            // On any failure the error is only printed, and the builder is still built with
            // whatever was registered before it; for example, a missing field yields a default
            // Gson.
            e.printStackTrace();
        }

        return gsonBuilder.create();
    }

}
