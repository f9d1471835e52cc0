/*
 * Reads and writes plain objects field by field, in place of Gson's own reflective adapter, and is
 * lenient about bad input. create asks the later factories which adapter they would use and takes
 * over only when that adapter is Gson's reflective one. It then binds each field of the class and
 * its superclasses to a BoundField keyed by JSON name, and each BoundField holds that field's own
 * adapter. Adapter reads by looking up each incoming name in that map and writes by walking the
 * map in order. writeWithRuntimeType, which CollectionTypeAdapterFactory also calls, chooses
 * between the declared adapter and the runtime adapter for each value.
 */
package com.calrodex.library.gson;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @描述 按字段反射读写普通Java对象（JavaBean）的适配器工厂
 *   只接管 Gson 自己也会用反射处理的类型，其他类型（String、数字、集合、Map、枚举……）交给后面的工厂。
 *   宽松处理：json里该是对象的地方给了别的值（例如""），跳过这个值，结果为null；不认识的字段跳过。
 *   字段的值交给各自类型的适配器，所以 String/数字字段 也会用 GsonTools 里的宽松适配器。
 */
public final class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {

    private final ConstructorConstructor constructorConstructor;
    private final FieldNamingStrategy fieldNamingPolicy;
    private final Excluder excluder;

    public ReflectiveTypeAdapterFactory(ConstructorConstructor constructorConstructor,
                                        FieldNamingStrategy fieldNamingPolicy, Excluder excluder) {
        this.constructorConstructor = constructorConstructor;
        this.fieldNamingPolicy = fieldNamingPolicy;
        this.excluder = excluder;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // 后面的工厂（包括Gson内置的）会怎样处理这个类型？只有Gson会用反射处理时才由这里接管
        TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        // getDelegateAdapter leaves this factory out, so a type with a registered or built-in
        // adapter gets that adapter here, and this factory steps aside.
        if (!(delegate instanceof com.google.gson.internal.bind.ReflectiveTypeAdapterFactory.Adapter)) {
            return null;
        }
        ObjectConstructor<T> constructor = constructorConstructor.get(type);
        return new Adapter<T>(constructor, __getBoundFields(gson, type, type.getRawType()));
    }

    /**
     * 收集这个类及其父类（不含Object）里需要读写的字段，子类的字段在前
     */
    private Map<String, BoundField> __getBoundFields(Gson gson, TypeToken<?> type, Class<?> raw) {
        Map<String, BoundField> result = new LinkedHashMap<String, BoundField>();
        // An interface has no fields to bind, so its adapter gets an empty field map.
        if (raw.isInterface()) {
            return result;
        }
        Type declaredType = type.getType();
        while (raw != Object.class) {
            Field[] fields = raw.getDeclaredFields();
            for (Field field : fields) {
                // The excluder is asked separately for writing (true) and reading (false); a field
                // is bound if either direction keeps it. By Gson's default, static and transient
                // fields are excluded both ways.
                boolean serialize = !excluder.excludeField(field, true);
                boolean deserialize = !excluder.excludeField(field, false);
                if (!serialize && !deserialize) {
                    continue;
                }
                // Makes private fields readable and settable by Adapter.
                field.setAccessible(true);
                // Resolves type variables against the concrete type: in Box<String>, a field
                // declared as T value gets the type String.
                Type fieldType = $Gson$Types.resolve(type.getType(), raw, field.getGenericType());
                String name = fieldNamingPolicy.translateName(field);
                BoundField boundField = new BoundField(gson, field, name, TypeToken.get(fieldType),
                        serialize, deserialize);
                // A superclass field whose JSON name matches a subclass field throws here rather
                // than one silently replacing the other.
                if (result.containsKey(name)) {
                    throw new IllegalArgumentException(declaredType
                            + " declares multiple JSON fields named " + name);
                }
                result.put(name, boundField);
            }
            // Moves to the superclass through its resolved generic form, so type arguments carry
            // up: for A extends B<Integer>, B's T fields resolve to Integer.
            type = TypeToken.get($Gson$Types.resolve(type.getType(), raw, raw.getGenericSuperclass()));
            raw = type.getRawType();
        }
        return result;
    }

    /**
     * 写值时：声明的类型不如实际类型具体（例如Object、泛型参数）时，按实际类型选适配器
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void writeWithRuntimeType(Gson gson, TypeAdapter declaredAdapter, Type declaredType,
                                     JsonWriter out, Object value) throws IOException {
        TypeAdapter chosen = declaredAdapter;
        // Only a non-null value whose declared type is Object, a type variable or a plain class is
        // checked; a parameterized type such as List<String> keeps the declared adapter.
        if (value != null && (declaredType == Object.class || declaredType instanceof TypeVariable
                || declaredType instanceof Class)) {
            Class<?> runtimeType = value.getClass();
            // Example: a field declared as Animal holds a Dog. If Dog has its own adapter, that
            // adapter is used. If only Animal has one, Animal's is kept. If both are reflective,
            // Dog's adapter is used, so Dog's extra fields are written.
            if (runtimeType != declaredType) {
                TypeAdapter runtimeAdapter = gson.getAdapter(runtimeType);
                if (!__isReflective(runtimeAdapter)) {
                    // 实际类型有专门的适配器，用它
                    chosen = runtimeAdapter;
                } else if (!__isReflective(declaredAdapter)) {
                    // 声明类型有专门的适配器，用它
                    chosen = declaredAdapter;
                } else {
                    // 都是反射，用实际类型（能写出子类的字段）
                    chosen = runtimeAdapter;
                }
            }
        }
        chosen.write(out, value);
    }

    /**
     * Counts both this factory's Adapter and Gson's built-in reflective adapter as reflective.
     */
    private static boolean __isReflective(TypeAdapter<?> adapter) {
        return adapter instanceof Adapter
                || adapter instanceof com.google.gson.internal.bind.ReflectiveTypeAdapterFactory.Adapter;
    }

    /**
     * 一个参与读写的字段
     */
    static final class BoundField {
        final Gson gson;
        final Field field;
        final String name;
        final TypeToken<?> fieldType;
        /**
         * Looked up once, when the field is bound. String and number fields get whatever adapters
         * this Gson instance has for those types.
         */
        final TypeAdapter<?> typeAdapter;
        final boolean serialized;
        final boolean deserialized;
        final boolean isPrimitive;

        BoundField(Gson gson, Field field, String name, TypeToken<?> fieldType,
                   boolean serialized, boolean deserialized) {
            this.gson = gson;
            this.field = field;
            this.name = name;
            this.fieldType = fieldType;
            this.typeAdapter = gson.getAdapter(fieldType);
            this.serialized = serialized;
            this.deserialized = deserialized;
            this.isPrimitive = fieldType.getRawType().isPrimitive();
        }

        void write(JsonWriter out, Object fieldValue) throws IOException {
            // The resolved field type is passed as the declared type, so a field typed Object is
            // written with the adapter of its value's runtime class.
            writeWithRuntimeType(gson, typeAdapter, fieldType.getType(), out, fieldValue);
        }

        void read(JsonReader in, Object target) throws IOException, IllegalAccessException {
            Object fieldValue = typeAdapter.read(in);
            // 基本类型的字段不能设成null，保持原值
            if (fieldValue != null || !isPrimitive) {
                field.set(target, fieldValue);
            }
        }
    }

    /**
     * 反射读写对象的适配器
     */
    public static final class Adapter<T> extends TypeAdapter<T> {
        private final ObjectConstructor<T> constructor;
        private final Map<String, BoundField> boundFields;

        Adapter(ObjectConstructor<T> constructor, Map<String, BoundField> boundFields) {
            this.constructor = constructor;
            this.boundFields = boundFields;
        }

        @Override
        public T read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (token != JsonToken.BEGIN_OBJECT) {
                // 宽松：不是对象（例如""、[]），跳过，当作null
                in.skipValue();
                return null;
            }

            // The instance is created before any name is read, so fields absent from the JSON keep
            // whatever the constructor gave them.
            T instance = constructor.construct();
            try {
                in.beginObject();
                while (in.hasNext()) {
                    String name = in.nextName();
                    BoundField field = boundFields.get(name);
                    // Unknown names and fields excluded from reading are skipped. If a name
                    // appears twice, the later value wins, because each is assigned in turn.
                    if (field == null || !field.deserialized) {
                        in.skipValue();
                    } else {
                        field.read(in, instance);
                    }
                }
            } catch (IllegalStateException e) {
                // An IllegalStateException from the reader, for example a field adapter meeting an
                // unexpected token, is reported as a JSON syntax error.
                throw new JsonSyntaxException(e);
            } catch (IllegalAccessException e) {
                // The field was made accessible when it was bound, so an access failure is treated
                // as impossible.
                throw new AssertionError(e);
            }
            in.endObject();
            return instance;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            try {
                // Fields are written in map order, with subclass fields before superclass fields.
                for (BoundField field : boundFields.values()) {
                    if (!field.serialized) {
                        continue;
                    }
                    Object fieldValue = field.field.get(value);
                    // A skipped field writes no name at all, so its key is absent from the output
                    // rather than null.
                    if (fieldValue == value) {
                        // 字段引用自己，不写（避免死循环）
                        continue;
                    }
                    out.name(field.name);
                    field.write(out, fieldValue);
                }
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            out.endObject();
        }
    }
}
