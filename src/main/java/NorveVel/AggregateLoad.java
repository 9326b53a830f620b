/*
 * Defines a protobuf-lite message with two scalar int fields and two repeated int fields, plus its
 * builder. Getters read the instance fields directly. Outside code can only write through
 * AggregateLoadBuilder, which calls copyOnWrite before delegating to the private mutators, so
 * edits land on the builder's own working instance. Every parse entry point passes
 * DEFAULT_INSTANCE to GeneratedMessageLite, which gets instances, the parser and the field layout
 * back through dynamicMethod. Repeated fields start as the shared empty list and are swapped for a
 * mutable copy on the first write.
 */
package NorveVel;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class AggregateLoad extends
        GeneratedMessageLite<AggregateLoad, AggregateLoad.AggregateLoadBuilder> implements
        AggregateLoadOrBuilder {
    /**
     * Wire field numbers: the scalar fields use 1 and 2 and the repeated fields use 3 and 4, so
     * the declaration order here does not follow number order.
     */
    public static final int AGG_P_MW_FIELD_NUMBER = 1;
    public static final int AGG_P_PH_MW_FIELD_NUMBER = 3;
    public static final int AGG_S_MVA_FIELD_NUMBER = 2;
    public static final int AGG_S_PH_MVA_FIELD_NUMBER = 4;
    /**
     * Created lazily in the GET_PARSER branch; volatile lets a thread that skips the lock still
     * see a fully built parser.
     */
    private static volatile Parser<AggregateLoad> PARSER;
    /**
     * Shared template for parsing and builder creation; the static block registers it, so it must
     * be initialised first, which its textual position guarantees.
     */
    private static final AggregateLoad DEFAULT_INSTANCE = new AggregateLoad();
    private int aggPMw_;
    /**
     * May hold the shared, unmodifiable empty list, so every writer calls ensureAggPPhMwMutable
     * before changing it.
     */
    private Internal.IntList aggPPhMw_;
    private int aggSMva_;
    private Internal.IntList aggSPhMva_;
    private int aggPPhMwMemoizedSerializedSize;
    private int aggSPhMvaMemoizedSerializedSize;

    /**
     * Both lists start as the shared empty IntList, and both scalars keep Java's default of 0.
     */
    private AggregateLoad() {
        this.aggPPhMwMemoizedSerializedSize = -1;
        this.aggSPhMvaMemoizedSerializedSize = -1;
        this.aggPPhMw_ = emptyIntList();
        this.aggSPhMva_ = emptyIntList();
    }

    @Override
    public int getAggPMw() {
        return this.aggPMw_;
    }

    private void setAggPMw(int value) {
        this.aggPMw_ = value;
    }

    /**
     * 0 is also the value of a fresh instance, so a cleared field reads the same as one that was
     * never set.
     */
    private void clearAggPMw() {
        this.aggPMw_ = 0;
    }

    @Override
    public List<Integer> getAggPPhMwList() {
        // Returns the backing IntList itself, not a copy; the builder's getter wraps it in an
        // unmodifiable view instead.
        return this.aggPPhMw_;
    }

    @Override
    public int getAggPPhMwCount() {
        return this.aggPPhMw_.size();
    }

    @Override
    public int getAggPPhMw(int index) {
        // An index outside 0..count-1 throws IndexOutOfBoundsException from the list.
        return this.aggPPhMw_.getInt(index);
    }

    /**
     * Replaces an existing element and never extends the list, so the index must already be below
     * getAggPPhMwCount().
     */
    private void setAggPPhMw(int index, int value) {
        ensureAggPPhMwMutable();
        this.aggPPhMw_.setInt(index, value);
    }

    private void addAggPPhMw(int value) {
        ensureAggPPhMwMutable();
        this.aggPPhMw_.addInt(value);
    }

    /**
     * Appends the values in iteration order after the list has been made mutable.
     */
    private void addAllAggPPhMw(Iterable<? extends Integer> values) {
        ensureAggPPhMwMutable();
        AbstractMessageLite.addAll(values, this.aggPPhMw_);
    }

    /**
     * Swaps in the shared empty list instead of clearing in place, so a list returned earlier by
     * getAggPPhMwList keeps its elements.
     */
    private void clearAggPPhMw() {
        this.aggPPhMw_ = emptyIntList();
    }

    /**
     * Copies only when the current list is not modifiable. For example, on a fresh instance the
     * first addAggPPhMw(5) turns the empty list into a mutable copy and then appends 5, and a
     * second add appends straight to that copy.
     */
    private void ensureAggPPhMwMutable() {
        Internal.IntList tmp = this.aggPPhMw_;
        if (!tmp.isModifiable()) {
            this.aggPPhMw_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    @Override
    public int getAggSMva() {
        return this.aggSMva_;
    }

    private void setAggSMva(int value) {
        this.aggSMva_ = value;
    }

    private void clearAggSMva() {
        this.aggSMva_ = 0;
    }

    @Override
    public List<Integer> getAggSPhMvaList() {
        return this.aggSPhMva_;
    }

    @Override
    public int getAggSPhMvaCount() {
        return this.aggSPhMva_.size();
    }

    @Override
    public int getAggSPhMva(int index) {
        return this.aggSPhMva_.getInt(index);
    }

    /**
     * Same pattern as the P-list mutators: each one first makes aggSPhMva_ mutable, then edits it.
     */
    private void setAggSPhMva(int index, int value) {
        ensureAggSPhMvaMutable();
        this.aggSPhMva_.setInt(index, value);
    }

    private void addAggSPhMva(int value) {
        ensureAggSPhMvaMutable();
        this.aggSPhMva_.addInt(value);
    }

    private void addAllAggSPhMva(Iterable<? extends Integer> values) {
        ensureAggSPhMvaMutable();
        AbstractMessageLite.addAll(values, this.aggSPhMva_);
    }

    /**
     * Replaces the field with the shared empty list rather than clearing the old list.
     */
    private void clearAggSPhMva() {
        this.aggSPhMva_ = emptyIntList();
    }

    private void ensureAggSPhMvaMutable() {
        Internal.IntList tmp = this.aggSPhMva_;
        if (!tmp.isModifiable()) {
            this.aggSPhMva_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, returning null if the stream
     * is already at its end, so several messages can share one stream.
     */
    public static AggregateLoad parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AggregateLoad parseDelimitedFrom(InputStream input,
                                                   ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Each parseFrom overload reads the whole input as a single message and throws on malformed
     * bytes; the registry variants also accept extensions.
     */
    public static AggregateLoad parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AggregateLoad parseFrom(ByteString data,
                                          ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AggregateLoad parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AggregateLoad parseFrom(CodedInputStream input,
                                          ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AggregateLoad parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AggregateLoad parseFrom(InputStream input,
                                          ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AggregateLoad parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AggregateLoad parseFrom(ByteBuffer data,
                                          ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AggregateLoad parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AggregateLoad parseFrom(byte[] data,
                                          ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Shared instance with both scalars at 0 and both lists empty; it is never handed to a builder
     * for editing.
     */
    public static AggregateLoad getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The builder starts from the default instance; the prototype overload also copies that
     * message's fields into it.
     */
    public static AggregateLoadBuilder newBuilder() {
        return (AggregateLoadBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AggregateLoadBuilder newBuilder(AggregateLoad prototype) {
        return (AggregateLoadBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Runtime hook that supplies new instances, builders, field metadata, the parser and the
     * initialisation flag; an unhandled method throws UnsupportedOperationException.
     */
    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AggregateLoad();
            case NEW_BUILDER:
                return new AggregateLoadBuilder();
            // newMessageInfo reads the field-name array together with the info string, so renaming
            // or reordering these names without matching the string breaks parsing and
            // serialisation.
            case BUILD_MESSAGE_INFO:
                Object[] objects = {
                        "aggPMw_",
                        "aggSMva_",
                        "aggPPhMw_",
                        "aggSPhMva_"
                };
                String info = "\000\004\000\000\001\004\004\000\002\000\001\004\002\004\003'\004'";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            // Double-checked locking: the second read inside the lock stops two threads from each
            // installing their own parser.
            case GET_PARSER:
                Parser<AggregateLoad> parser = PARSER;
                if (parser == null) {
                    synchronized (AggregateLoad.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // The constant 1 reports every instance as initialised, so nothing needs to be
            // memoised and the SET branch does nothing.
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the same lazily created parser as the GET_PARSER branch, through getParserForType.
     */
    public static Parser<AggregateLoad> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Registers the default instance so the runtime can look it up by class.
        GeneratedMessageLite.registerDefaultInstance(AggregateLoad.class, DEFAULT_INSTANCE);
    }

    /**
     * Wraps a working AggregateLoad; each mutator calls copyOnWrite first, so after build() has
     * returned the instance, later edits go to a fresh copy instead of the built message.
     */
    public static final class AggregateLoadBuilder extends
            GeneratedMessageLite.Builder<AggregateLoad, AggregateLoadBuilder> implements
            AggregateLoadOrBuilder {
        private AggregateLoadBuilder() {
            super(AggregateLoad.DEFAULT_INSTANCE);
        }

        @Override
        public int getAggPMw() {
            return ((AggregateLoad) this.instance).getAggPMw();
        }

        public AggregateLoadBuilder setAggPMw(int value) {
            copyOnWrite();
            ((AggregateLoad) this.instance).setAggPMw(value);
            return this;
        }

        public AggregateLoadBuilder clearAggPMw() {
            copyOnWrite();
            ((AggregateLoad) this.instance).clearAggPMw();
            return this;
        }

        /**
         * The unmodifiable wrapper stops callers from editing the working list without going
         * through copyOnWrite.
         */
        @Override
        public List<Integer> getAggPPhMwList() {
            return Collections.unmodifiableList(
                    ((AggregateLoad) this.instance).getAggPPhMwList());
        }

        @Override
        public int getAggPPhMwCount() {
            return ((AggregateLoad) this.instance).getAggPPhMwCount();
        }

        @Override
        public int getAggPPhMw(int index) {
            return ((AggregateLoad) this.instance).getAggPPhMw(index);
        }

        /**
         * Index rules match the message's setter: the index must already exist.
         */
        public AggregateLoadBuilder setAggPPhMw(int index, int value) {
            copyOnWrite();
            ((AggregateLoad) this.instance).setAggPPhMw(index, value);
            return this;
        }

        public AggregateLoadBuilder addAggPPhMw(int value) {
            copyOnWrite();
            ((AggregateLoad) this.instance).addAggPPhMw(value);
            return this;
        }

        public AggregateLoadBuilder addAllAggPPhMw(Iterable<? extends Integer> values) {
            copyOnWrite();
            ((AggregateLoad) this.instance).addAllAggPPhMw(values);
            return this;
        }

        public AggregateLoadBuilder clearAggPPhMw() {
            copyOnWrite();
            ((AggregateLoad) this.instance).clearAggPPhMw();
            return this;
        }

        @Override
        public int getAggSMva() {
            return ((AggregateLoad) this.instance).getAggSMva();
        }

        public AggregateLoadBuilder setAggSMva(int value) {
            copyOnWrite();
            ((AggregateLoad) this.instance).setAggSMva(value);
            return this;
        }

        public AggregateLoadBuilder clearAggSMva() {
            copyOnWrite();
            ((AggregateLoad) this.instance).clearAggSMva();
            return this;
        }

        /**
         * Wrapped for the same reason as getAggPPhMwList: writes must go through the builder's
         * mutators.
         */
        @Override
        public List<Integer> getAggSPhMvaList() {
            return Collections.unmodifiableList(
                    ((AggregateLoad) this.instance).getAggSPhMvaList());
        }

        @Override
        public int getAggSPhMvaCount() {
            return ((AggregateLoad) this.instance).getAggSPhMvaCount();
        }

        @Override
        public int getAggSPhMva(int index) {
            return ((AggregateLoad) this.instance).getAggSPhMva(index);
        }

        /**
         * The index must be below getAggSPhMvaCount(), because setInt does not grow the list.
         */
        public AggregateLoadBuilder setAggSPhMva(int index, int value) {
            copyOnWrite();
            ((AggregateLoad) this.instance).setAggSPhMva(index, value);
            return this;
        }

        public AggregateLoadBuilder addAggSPhMva(int value) {
            copyOnWrite();
            ((AggregateLoad) this.instance).addAggSPhMva(value);
            return this;
        }

        public AggregateLoadBuilder addAllAggSPhMva(Iterable<? extends Integer> values) {
            copyOnWrite();
            ((AggregateLoad) this.instance).addAllAggSPhMva(values);
            return this;
        }

        public AggregateLoadBuilder clearAggSPhMva() {
            copyOnWrite();
            ((AggregateLoad) this.instance).clearAggSPhMva();
            return this;
        }
    }
}
