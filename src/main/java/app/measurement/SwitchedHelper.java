/*
 * Supplies many small callbacks from one object: buffer reads, an identity mapper, flag reads,
 * executor creation and shutdown, component rewriting, a default port, value inspection,
 * collection factories and labels. The kind field set at construction is the only instance state,
 * and each method switches on it, falling back to a default branch for any kind it does not list.
 * A kind meant for one role still answers every other method through these defaults.
 */
package app.measurement;

import components.ComponentDefinition;
import components.RegistrarProcessor;
import config.ConfigSource;
import com.google.gson.internal.ObjectConstructor;
import function.Mapper;
import monitor.MonitoredFactory;
import options.Options;
import rpc.ValueEntry;
import rpc.ValueInspector;
import rpc.ValueNode;
import transport.BufferReadOperation;
import transport.PortProvider;
import transport.ReadBuffer;
import transport.SafeBufferReadOperation;
import transport.SharedResource;
import transport.ThreadFactories;

import com.google.android.gms.internal.measurement.F3_2;
import com.google.android.gms.internal.measurement.G3_2;
import com.google.android.gms.internal.measurement.I3_2;
import com.google.android.gms.internal.measurement.X3_2;
import com.google.android.gms.internal.measurement.Y3_2;
import com.google.android.gms.internal.measurement.a4_2;
import com.google.firebase.components.ComponentRegistrar;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// One class serving several small roles; kind selects the behaviour
public final class SwitchedHelper implements FlagSource, RegistrarProcessor, ConfigSource, ObjectConstructor, ValueInspector, BufferReadOperation, SafeBufferReadOperation, SharedResource, PortProvider, Mapper
{
    public static SwitchedHelper instance;
    /**
     * Read on each call, so a change after construction alters every later result.
     */
    public int kind;

    public SwitchedHelper(final int kind) {
        this.kind = kind;
    }

    /**
     * Kind 21 passes the byte array dest to readBytes and returns length + value, so length 4 with
     * value 10 gives 14. Kind 20 returns the result of readUnsignedByte, ignoring dest and value.
     * Any other kind passes dest as an OutputStream with length to writeTo and returns 0.
     */
    @Override
    public final int readInto(final ReadBuffer buffer, int length, final Object dest, int value) throws IOException {
        switch (kind) {
            default: {
                buffer.writeTo((OutputStream)dest, length);
                value = 0;
                return value;
            }
            case 21: {
                buffer.readBytes((byte[])dest, value, length);
                return length + value;
            }
            case 20: {
                length = buffer.readUnsignedByte();
                return length;
            }
        }
    }

    /**
     * Returns its argument unchanged for every kind, including null.
     */
    @Override
    public final Object apply(final Object o) {
        return o;
    }

    /**
     * Kind 0 returns a Boolean, null-checked through getClass(); every other kind returns an
     * Integer narrowed from a Long, keeping its low 32 bits.
     */
    @Override
    public final Object get(){
        int intValue;
        switch (kind) {
            default: {
                ((I3_2)(F3_2)G3_2.D.get()).getClass();
                intValue = (int)(long)(Long)I3_2.J.a();
                return intValue;
            }
            case 0: {
                ((a4_2)(X3_2)Y3_2.D.get()).getClass();
                final Boolean b = (Boolean)a4_2.c.a();
                b.getClass();
                return b;
            }
        }
    }

    /**
     * Both outer branches hold the same inner switch, so kind 23 gets a cached pool whose thread
     * factory is built from grpc-default-executor-%d, and any other kind one built from
     * grpc-okhttp-%d.
     */
    @Override
    public final Object createExecutor() {
        switch (kind) {
            default: {
                return switch (kind) {
                    case 23 -> Executors.newCachedThreadPool(ThreadFactories.create("grpc-default-executor-%d"));
                    default -> Executors.newCachedThreadPool(ThreadFactories.create("grpc-okhttp-%d"));
                };
            }
            case 23: {
                return switch (kind) {
                    case 23 -> Executors.newCachedThreadPool(ThreadFactories.create("grpc-default-executor-%d"));
                    default -> Executors.newCachedThreadPool(ThreadFactories.create("grpc-okhttp-%d"));
                };
            }
        }
    }

    /**
     * Every kind casts resource to ExecutorService and calls shutdown, so an Executor that is not
     * an ExecutorService throws ClassCastException.
     */
    @Override
    public final void shutdownExecutor(final Object resource) {
        switch (kind) {
            default: {
                final Executor executor = (Executor)resource;
                switch (kind) {
                    default: {
                        ((ExecutorService)executor).shutdown();
                        break;
                    }
                    case 23: {
                        ((ExecutorService)executor).shutdown();
                        break;
                    }
                }
                break;
            }
            case 23: {
                final Executor executor = (Executor)resource;
                switch (kind) {
                    default: {
                        ((ExecutorService)executor).shutdown();
                        break;
                    }
                    case 23: {
                        ((ExecutorService)executor).shutdown();
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Keeps the registrar's order and count. Each component with a non-null name is rebuilt with
     * the same name, interfaces, dependencies, instantiation, type and published events, but with
     * a MonitoredFactory built around the original. Unnamed components pass through unchanged.
     */
    @Override
    public final List processComponents(final ComponentRegistrar componentRegistrar) {
        final ArrayList<ComponentDefinition> list = new ArrayList<ComponentDefinition>();
        for (final ComponentDefinition component : (List<ComponentDefinition>) (List) componentRegistrar.getComponents()) {
            final String name = component.name;
            ComponentDefinition result = component;
            if (name != null) {
                final MonitoredFactory factory = new MonitoredFactory(1, component, name);
                final int type = component.type;
                final Set publishedEvents = component.publishedEvents;
                final Set providedInterfaces = component.providedInterfaces;
                final Set dependencies = component.dependencies;
                final int instantiation = component.instantiation;
                result = new ComponentDefinition(name, providedInterfaces, dependencies, instantiation, type, factory, publishedEvents);
            }
            list.add(result);
        }
        return list;
    }

    /**
     * 443 for every kind.
     */
    @Override
    public final int getDefaultPort() {
        return 443;
    }

    /**
     * Kind 18 treats o as a ValueEntry and every other kind as a ValueNode; an object of the other
     * type fails the cast.
     */
    @Override
    public final boolean isPresent(final Object o) {
        switch (kind) {
            default: {
                return ((ValueNode)o).isPresent();
            }
            case 18: {
                return ((ValueEntry)o).isPresent();
            }
        }
    }

    /**
     * Same type split as isPresent.
     */
    @Override
    public final int sizeOf(final Object o) {
        switch (kind) {
            default: {
                return ((ValueNode)o).size();
            }
            case 18: {
                return ((ValueEntry)o).size();
            }
        }
    }

    /**
     * Kind 13 gives a ConcurrentHashMap, 12 an ArrayList and 11 a LinkedHashSet; any other kind
     * gives an insertion-ordered LinkedHashMap.
     */
    @Override public final Object construct(){
        switch (kind) {
            default: {
                return new LinkedHashMap();
            }
            case 13: {
                return new ConcurrentHashMap();
            }
            case 12: {
                return new ArrayList();
            }
            case 11: {
                return new LinkedHashSet();
            }
        }
    }

    /**
     * Kinds 27, 23 and 17 return fixed labels; others use Object.toString.
     */
    @Override public final String toString(){
        switch (kind) {
            default: {
                return super.toString();
            }
            case 27: {
                return "IdentityFunction";
            }
            case 23: {
                return "grpc-default-executor";
            }
            case 17: {
                return "service config is unused";
            }
        }
    }

    /**
     * Any Options argument, even null cast to Options, yields kind 19; the argument itself is not
     * kept.
     */
    public SwitchedHelper(final Options options) {
        this(19);
    }

    /**
     * Overload resolution sends a boxed Integer here rather than to the int constructor, because
     * widening to Object needs no unboxing; new SwitchedHelper(Integer.valueOf(23)) therefore gets
     * kind 18, not 23.
     */
    public SwitchedHelper(final Object owner) {
        this(18);
    }
}
