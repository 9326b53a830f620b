package NorveVel;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf lite message holding a task id and a timestamp.
 */
public final class TaskTimestamp extends GeneratedMessageLite<TaskTimestamp, TaskTimestamp.TaskTimestampBuilder> implements TaskTimestampOrBuilder {
    private TaskTimestamp() {
    }

    private static volatile Parser<TaskTimestamp> PARSER;
    private static final TaskTimestamp DEFAULT_INSTANCE;
    public static final int TASK_ID_FIELD_NUMBER = 1;
    private int taskId_;
    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private long timestamp_;

    @Override // NorveVel.TaskTimestampOrBuilder
    public int getTaskId() {
        return this.taskId_;
    }

    private void setTaskId(int value) {
        this.taskId_ = value;
    }

    private void clearTaskId() {
        this.taskId_ = 0;
    }

    @Override // NorveVel.TaskTimestampOrBuilder
    public long getTimestamp() {
        return this.timestamp_;
    }

    private void setTimestamp(long value) {
        this.timestamp_ = value;
    }

    private void clearTimestamp() {
        this.timestamp_ = 0;
    }

    public static TaskTimestamp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TaskTimestamp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TaskTimestamp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TaskTimestamp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TaskTimestamp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TaskTimestamp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TaskTimestamp parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TaskTimestamp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TaskTimestamp parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TaskTimestamp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TaskTimestamp parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TaskTimestamp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TaskTimestamp();
            case NEW_BUILDER:
                return new TaskTimestampBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"taskId_", "timestamp_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0003", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TaskTimestamp> parser = PARSER;
                if (parser == null) {
                    synchronized (TaskTimestamp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Builder for {@link TaskTimestamp}.
     */
    public static final class TaskTimestampBuilder extends GeneratedMessageLite.Builder<TaskTimestamp, TaskTimestampBuilder> implements TaskTimestampOrBuilder {
        @Override // NorveVel.TaskTimestampOrBuilder
        public int getTaskId() {
            return ((TaskTimestamp) this.instance).getTaskId();
        }

        public TaskTimestampBuilder setTaskId(int value) {
            copyOnWrite();
            ((TaskTimestamp) this.instance).setTaskId(value);
            return this;
        }

        public TaskTimestampBuilder clearTaskId() {
            copyOnWrite();
            ((TaskTimestamp) this.instance).clearTaskId();
            return this;
        }

        @Override // NorveVel.TaskTimestampOrBuilder
        public long getTimestamp() {
            return ((TaskTimestamp) this.instance).getTimestamp();
        }

        public TaskTimestampBuilder setTimestamp(long value) {
            copyOnWrite();
            ((TaskTimestamp) this.instance).setTimestamp(value);
            return this;
        }

        public TaskTimestampBuilder clearTimestamp() {
            copyOnWrite();
            ((TaskTimestamp) this.instance).clearTimestamp();
            return this;
        }

        private TaskTimestampBuilder() {
            super(TaskTimestamp.DEFAULT_INSTANCE);
        }
    }

    public static TaskTimestampBuilder newBuilder() {
        return (TaskTimestampBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TaskTimestampBuilder newBuilder(TaskTimestamp prototype) {
        return (TaskTimestampBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static TaskTimestamp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        TaskTimestamp defaultInstance = new TaskTimestamp();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TaskTimestamp.class, defaultInstance);
    }

    public static Parser<TaskTimestamp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
