/*
 * Protocol buffer lite messages for local control of v2/v3 chargers over BLE (EvseProtoMessageHandler
 * builds the requests, EvseBleDeviceV2 parses the responses), in the generated style of the NorveVel
 * messages. No .proto for these exists in this tree, so the field numbers and enum values below are
 * this file's own choice (proto3, every command in its own field rather than a oneof):
 *
 *   enum EvseCommandType { LOCAL_AUTHENTICATION = 0; EVSE_STATE = 1; START_CHARGING = 2; STOP_CHARGING = 3; REBOOT = 4; }
 *   enum RebootType { HARD = 0; SOFT = 1; }   enum Status { OK = 0; FAILED = 1; }
 *   enum AuthResult { AUTH_NONE = 0; AUTH_ACCEPTED = 1; AUTH_REJECTED = 2; }   enum EvseState { EVSE_STATE_UNKNOWN = 0; }
 *   RebootCommand { RebootType reboot_type = 1; }
 *   StartChargingCommand, StopChargingCommand, EVSEStateCommand, StartChargingResponse, StopChargingResponse
 *       { int32 connector_id = 1; }
 *   AuthData { int32 connector_id = 1; string token = 2; }   LocalAuthenticationCommand { AuthData data = 1; }
 *   LocalControlRequest { EvseCommandType command_type = 1; LocalAuthenticationCommand local_authentication_command = 2;
 *       EVSEStateCommand evse_state_command = 3; StartChargingCommand start_charging_command = 4;
 *       StopChargingCommand stop_charging_command = 5; RebootCommand reboot_command = 6; }
 *   LocalAuthenticationResponse { AuthResult response = 1; int32 connector_id = 2; }
 *   EVSEStateData { EvseState evse_state = 1; int32 connector_id = 2; }   EVSEStateResponse { EVSEStateData data = 1; }
 *   LocalControlResponse { EvseCommandType command_type = 1; Status status = 2;
 *       LocalAuthenticationResponse local_authentication_response = 3; EVSEStateResponse evse_state_response = 4;
 *       StartChargingResponse start_charging_response = 5; StopChargingResponse stop_charging_response = 6; }
 *
 * Wire compatibility with real chargers needs the device's .proto; regenerate this file from it.
 */
package com.mivinix.evselib;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class EvseLocalControl {

    private EvseLocalControl() {
    }


    public enum EvseCommandType implements Internal.EnumLite {
        LOCAL_AUTHENTICATION(0), EVSE_STATE(1), START_CHARGING(2), STOP_CHARGING(3), REBOOT(4), UNRECOGNIZED(-1);

        private final int value;

        EvseCommandType(int value) {
            this.value = value;
        }

        public static EvseCommandType forNumber(int number) {
            for (EvseCommandType v : values()) {
                if (v != UNRECOGNIZED && v.value == number) {
                    return v;
                }
            }
            return null;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }


    public enum RebootType implements Internal.EnumLite {
        HARD(0), SOFT(1), UNRECOGNIZED(-1);

        private final int value;

        RebootType(int value) {
            this.value = value;
        }

        public static RebootType forNumber(int number) {
            for (RebootType v : values()) {
                if (v != UNRECOGNIZED && v.value == number) {
                    return v;
                }
            }
            return null;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }


    public enum Status implements Internal.EnumLite {
        OK(0), FAILED(1), UNRECOGNIZED(-1);

        private final int value;

        Status(int value) {
            this.value = value;
        }

        public static Status forNumber(int number) {
            for (Status v : values()) {
                if (v != UNRECOGNIZED && v.value == number) {
                    return v;
                }
            }
            return null;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }


    public enum AuthResult implements Internal.EnumLite {
        AUTH_NONE(0), AUTH_ACCEPTED(1), AUTH_REJECTED(2), UNRECOGNIZED(-1);

        private final int value;

        AuthResult(int value) {
            this.value = value;
        }

        public static AuthResult forNumber(int number) {
            for (AuthResult v : values()) {
                if (v != UNRECOGNIZED && v.value == number) {
                    return v;
                }
            }
            return null;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }


    public enum EvseState implements Internal.EnumLite {
        EVSE_STATE_UNKNOWN(0), UNRECOGNIZED(-1);

        private final int value;

        EvseState(int value) {
            this.value = value;
        }

        public static EvseState forNumber(int number) {
            for (EvseState v : values()) {
                if (v != UNRECOGNIZED && v.value == number) {
                    return v;
                }
            }
            return null;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }


    public static final class RebootCommand extends GeneratedMessageLite<RebootCommand, RebootCommand.Builder> {
        public static final int REBOOT_TYPE_FIELD_NUMBER = 1;
        private static final RebootCommand DEFAULT_INSTANCE = new RebootCommand();
        private static volatile Parser<RebootCommand> PARSER;
        private int rebootType_;

        private RebootCommand() {
        }

        public int getRebootTypeValue() {
            return rebootType_;
        }

        public RebootType getRebootType() {
            RebootType result = RebootType.forNumber(rebootType_);
            return result == null ? RebootType.UNRECOGNIZED : result;
        }

        private void setRebootType(RebootType value) {
            rebootType_ = value.getNumber();
        }

        public static RebootCommand getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<RebootCommand, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setRebootType(RebootType value) {
                copyOnWrite();
                instance.setRebootType(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RebootCommand();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"rebootType_"};
                    String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<RebootCommand> parser = PARSER;
                    if (parser == null) {
                        synchronized (RebootCommand.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<RebootCommand>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(RebootCommand.class, DEFAULT_INSTANCE);
        }
    }

    public static final class StartChargingCommand extends GeneratedMessageLite<StartChargingCommand, StartChargingCommand.Builder> {
        public static final int CONNECTOR_ID_FIELD_NUMBER = 1;
        private static final StartChargingCommand DEFAULT_INSTANCE = new StartChargingCommand();
        private static volatile Parser<StartChargingCommand> PARSER;
        private int connectorId_;

        private StartChargingCommand() {
        }

        public int getConnectorId() {
            return connectorId_;
        }

        private void setConnectorId(int value) {
            connectorId_ = value;
        }

        public static StartChargingCommand getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<StartChargingCommand, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setConnectorId(int value) {
                copyOnWrite();
                instance.setConnectorId(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new StartChargingCommand();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"connectorId_"};
                    String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<StartChargingCommand> parser = PARSER;
                    if (parser == null) {
                        synchronized (StartChargingCommand.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<StartChargingCommand>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(StartChargingCommand.class, DEFAULT_INSTANCE);
        }
    }

    public static final class StopChargingCommand extends GeneratedMessageLite<StopChargingCommand, StopChargingCommand.Builder> {
        public static final int CONNECTOR_ID_FIELD_NUMBER = 1;
        private static final StopChargingCommand DEFAULT_INSTANCE = new StopChargingCommand();
        private static volatile Parser<StopChargingCommand> PARSER;
        private int connectorId_;

        private StopChargingCommand() {
        }

        public int getConnectorId() {
            return connectorId_;
        }

        private void setConnectorId(int value) {
            connectorId_ = value;
        }

        public static StopChargingCommand getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<StopChargingCommand, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setConnectorId(int value) {
                copyOnWrite();
                instance.setConnectorId(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new StopChargingCommand();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"connectorId_"};
                    String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<StopChargingCommand> parser = PARSER;
                    if (parser == null) {
                        synchronized (StopChargingCommand.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<StopChargingCommand>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(StopChargingCommand.class, DEFAULT_INSTANCE);
        }
    }

    public static final class EVSEStateCommand extends GeneratedMessageLite<EVSEStateCommand, EVSEStateCommand.Builder> {
        public static final int CONNECTOR_ID_FIELD_NUMBER = 1;
        private static final EVSEStateCommand DEFAULT_INSTANCE = new EVSEStateCommand();
        private static volatile Parser<EVSEStateCommand> PARSER;
        private int connectorId_;

        private EVSEStateCommand() {
        }

        public int getConnectorId() {
            return connectorId_;
        }

        private void setConnectorId(int value) {
            connectorId_ = value;
        }

        public static EVSEStateCommand getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<EVSEStateCommand, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setConnectorId(int value) {
                copyOnWrite();
                instance.setConnectorId(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new EVSEStateCommand();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"connectorId_"};
                    String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<EVSEStateCommand> parser = PARSER;
                    if (parser == null) {
                        synchronized (EVSEStateCommand.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<EVSEStateCommand>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(EVSEStateCommand.class, DEFAULT_INSTANCE);
        }
    }

    public static final class AuthData extends GeneratedMessageLite<AuthData, AuthData.Builder> {
        public static final int CONNECTOR_ID_FIELD_NUMBER = 1;
        public static final int TOKEN_FIELD_NUMBER = 2;
        private static final AuthData DEFAULT_INSTANCE = new AuthData();
        private static volatile Parser<AuthData> PARSER;
        private int connectorId_;
        private String token_ = "";

        private AuthData() {
        }

        public int getConnectorId() {
            return connectorId_;
        }

        private void setConnectorId(int value) {
            connectorId_ = value;
        }

        public String getToken() {
            return token_;
        }

        private void setToken(String value) {
            value.getClass();
            token_ = value;
        }

        public static AuthData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<AuthData, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setConnectorId(int value) {
                copyOnWrite();
                instance.setConnectorId(value);
                return this;
            }

            public Builder setToken(String value) {
                copyOnWrite();
                instance.setToken(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AuthData();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"connectorId_", "token_"};
                    String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<AuthData> parser = PARSER;
                    if (parser == null) {
                        synchronized (AuthData.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<AuthData>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(AuthData.class, DEFAULT_INSTANCE);
        }
    }

    public static final class LocalAuthenticationCommand extends GeneratedMessageLite<LocalAuthenticationCommand, LocalAuthenticationCommand.Builder> {
        public static final int DATA_FIELD_NUMBER = 1;
        private static final LocalAuthenticationCommand DEFAULT_INSTANCE = new LocalAuthenticationCommand();
        private static volatile Parser<LocalAuthenticationCommand> PARSER;
        private AuthData data_;

        private LocalAuthenticationCommand() {
        }

        public AuthData getData() {
            return data_ == null ? AuthData.getDefaultInstance() : data_;
        }

        private void setData(AuthData value) {
            value.getClass();
            data_ = value;
        }

        public static LocalAuthenticationCommand getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<LocalAuthenticationCommand, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setData(AuthData value) {
                copyOnWrite();
                instance.setData(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new LocalAuthenticationCommand();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"data_"};
                    String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<LocalAuthenticationCommand> parser = PARSER;
                    if (parser == null) {
                        synchronized (LocalAuthenticationCommand.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<LocalAuthenticationCommand>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(LocalAuthenticationCommand.class, DEFAULT_INSTANCE);
        }
    }

    public static final class LocalControlRequest extends GeneratedMessageLite<LocalControlRequest, LocalControlRequest.Builder> {
        public static final int COMMAND_TYPE_FIELD_NUMBER = 1;
        public static final int LOCAL_AUTHENTICATION_COMMAND_FIELD_NUMBER = 2;
        public static final int EVSE_STATE_COMMAND_FIELD_NUMBER = 3;
        public static final int START_CHARGING_COMMAND_FIELD_NUMBER = 4;
        public static final int STOP_CHARGING_COMMAND_FIELD_NUMBER = 5;
        public static final int REBOOT_COMMAND_FIELD_NUMBER = 6;
        private static final LocalControlRequest DEFAULT_INSTANCE = new LocalControlRequest();
        private static volatile Parser<LocalControlRequest> PARSER;
        private int commandType_;
        private LocalAuthenticationCommand localAuthenticationCommand_;
        private EVSEStateCommand evseStateCommand_;
        private StartChargingCommand startChargingCommand_;
        private StopChargingCommand stopChargingCommand_;
        private RebootCommand rebootCommand_;

        private LocalControlRequest() {
        }

        public int getCommandTypeValue() {
            return commandType_;
        }

        public EvseCommandType getCommandType() {
            EvseCommandType result = EvseCommandType.forNumber(commandType_);
            return result == null ? EvseCommandType.UNRECOGNIZED : result;
        }

        private void setCommandType(EvseCommandType value) {
            commandType_ = value.getNumber();
        }

        public LocalAuthenticationCommand getLocalAuthenticationCommand() {
            return localAuthenticationCommand_ == null ? LocalAuthenticationCommand.getDefaultInstance() : localAuthenticationCommand_;
        }

        private void setLocalAuthenticationCommand(LocalAuthenticationCommand value) {
            value.getClass();
            localAuthenticationCommand_ = value;
        }

        public EVSEStateCommand getEvseStateCommand() {
            return evseStateCommand_ == null ? EVSEStateCommand.getDefaultInstance() : evseStateCommand_;
        }

        private void setEvseStateCommand(EVSEStateCommand value) {
            value.getClass();
            evseStateCommand_ = value;
        }

        public StartChargingCommand getStartChargingCommand() {
            return startChargingCommand_ == null ? StartChargingCommand.getDefaultInstance() : startChargingCommand_;
        }

        private void setStartChargingCommand(StartChargingCommand value) {
            value.getClass();
            startChargingCommand_ = value;
        }

        public StopChargingCommand getStopChargingCommand() {
            return stopChargingCommand_ == null ? StopChargingCommand.getDefaultInstance() : stopChargingCommand_;
        }

        private void setStopChargingCommand(StopChargingCommand value) {
            value.getClass();
            stopChargingCommand_ = value;
        }

        public RebootCommand getRebootCommand() {
            return rebootCommand_ == null ? RebootCommand.getDefaultInstance() : rebootCommand_;
        }

        private void setRebootCommand(RebootCommand value) {
            value.getClass();
            rebootCommand_ = value;
        }

        public static LocalControlRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<LocalControlRequest, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setCommandType(EvseCommandType value) {
                copyOnWrite();
                instance.setCommandType(value);
                return this;
            }

            public Builder setLocalAuthenticationCommand(LocalAuthenticationCommand value) {
                copyOnWrite();
                instance.setLocalAuthenticationCommand(value);
                return this;
            }

            public Builder setEvseStateCommand(EVSEStateCommand value) {
                copyOnWrite();
                instance.setEvseStateCommand(value);
                return this;
            }

            public Builder setStartChargingCommand(StartChargingCommand value) {
                copyOnWrite();
                instance.setStartChargingCommand(value);
                return this;
            }

            public Builder setStopChargingCommand(StopChargingCommand value) {
                copyOnWrite();
                instance.setStopChargingCommand(value);
                return this;
            }

            public Builder setRebootCommand(RebootCommand value) {
                copyOnWrite();
                instance.setRebootCommand(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new LocalControlRequest();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"commandType_", "localAuthenticationCommand_", "evseStateCommand_", "startChargingCommand_", "stopChargingCommand_", "rebootCommand_"};
                    String info = "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u000c\u0002\u0009\u0003\u0009\u0004\u0009\u0005\u0009\u0006\u0009";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<LocalControlRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (LocalControlRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<LocalControlRequest>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(LocalControlRequest.class, DEFAULT_INSTANCE);
        }
    }

    public static final class LocalAuthenticationResponse extends GeneratedMessageLite<LocalAuthenticationResponse, LocalAuthenticationResponse.Builder> {
        public static final int RESPONSE_FIELD_NUMBER = 1;
        public static final int CONNECTOR_ID_FIELD_NUMBER = 2;
        private static final LocalAuthenticationResponse DEFAULT_INSTANCE = new LocalAuthenticationResponse();
        private static volatile Parser<LocalAuthenticationResponse> PARSER;
        private int response_;
        private int connectorId_;

        private LocalAuthenticationResponse() {
        }

        public int getResponseValue() {
            return response_;
        }

        public AuthResult getResponse() {
            AuthResult result = AuthResult.forNumber(response_);
            return result == null ? AuthResult.UNRECOGNIZED : result;
        }

        public int getConnectorId() {
            return connectorId_;
        }

        public static LocalAuthenticationResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<LocalAuthenticationResponse, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new LocalAuthenticationResponse();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"response_", "connectorId_"};
                    String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0002\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<LocalAuthenticationResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (LocalAuthenticationResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<LocalAuthenticationResponse>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(LocalAuthenticationResponse.class, DEFAULT_INSTANCE);
        }
    }

    public static final class EVSEStateData extends GeneratedMessageLite<EVSEStateData, EVSEStateData.Builder> {
        public static final int EVSE_STATE_FIELD_NUMBER = 1;
        public static final int CONNECTOR_ID_FIELD_NUMBER = 2;
        private static final EVSEStateData DEFAULT_INSTANCE = new EVSEStateData();
        private static volatile Parser<EVSEStateData> PARSER;
        private int evseState_;
        private int connectorId_;

        private EVSEStateData() {
        }

        public int getEvseStateValue() {
            return evseState_;
        }

        public EvseState getEvseState() {
            EvseState result = EvseState.forNumber(evseState_);
            return result == null ? EvseState.UNRECOGNIZED : result;
        }

        public int getConnectorId() {
            return connectorId_;
        }

        public static EVSEStateData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<EVSEStateData, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new EVSEStateData();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"evseState_", "connectorId_"};
                    String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0002\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<EVSEStateData> parser = PARSER;
                    if (parser == null) {
                        synchronized (EVSEStateData.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<EVSEStateData>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(EVSEStateData.class, DEFAULT_INSTANCE);
        }
    }

    public static final class EVSEStateResponse extends GeneratedMessageLite<EVSEStateResponse, EVSEStateResponse.Builder> {
        public static final int DATA_FIELD_NUMBER = 1;
        private static final EVSEStateResponse DEFAULT_INSTANCE = new EVSEStateResponse();
        private static volatile Parser<EVSEStateResponse> PARSER;
        private EVSEStateData data_;

        private EVSEStateResponse() {
        }

        public EVSEStateData getData() {
            return data_ == null ? EVSEStateData.getDefaultInstance() : data_;
        }

        public static EVSEStateResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<EVSEStateResponse, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new EVSEStateResponse();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"data_"};
                    String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<EVSEStateResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (EVSEStateResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<EVSEStateResponse>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(EVSEStateResponse.class, DEFAULT_INSTANCE);
        }
    }

    public static final class StartChargingResponse extends GeneratedMessageLite<StartChargingResponse, StartChargingResponse.Builder> {
        public static final int CONNECTOR_ID_FIELD_NUMBER = 1;
        private static final StartChargingResponse DEFAULT_INSTANCE = new StartChargingResponse();
        private static volatile Parser<StartChargingResponse> PARSER;
        private int connectorId_;

        private StartChargingResponse() {
        }

        public int getConnectorId() {
            return connectorId_;
        }

        public static StartChargingResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<StartChargingResponse, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new StartChargingResponse();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"connectorId_"};
                    String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<StartChargingResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (StartChargingResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<StartChargingResponse>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(StartChargingResponse.class, DEFAULT_INSTANCE);
        }
    }

    public static final class StopChargingResponse extends GeneratedMessageLite<StopChargingResponse, StopChargingResponse.Builder> {
        public static final int CONNECTOR_ID_FIELD_NUMBER = 1;
        private static final StopChargingResponse DEFAULT_INSTANCE = new StopChargingResponse();
        private static volatile Parser<StopChargingResponse> PARSER;
        private int connectorId_;

        private StopChargingResponse() {
        }

        public int getConnectorId() {
            return connectorId_;
        }

        public static StopChargingResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<StopChargingResponse, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new StopChargingResponse();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"connectorId_"};
                    String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<StopChargingResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (StopChargingResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<StopChargingResponse>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(StopChargingResponse.class, DEFAULT_INSTANCE);
        }
    }

    public static final class LocalControlResponse extends GeneratedMessageLite<LocalControlResponse, LocalControlResponse.Builder> {
        public static final int COMMAND_TYPE_FIELD_NUMBER = 1;
        public static final int STATUS_FIELD_NUMBER = 2;
        public static final int LOCAL_AUTHENTICATION_RESPONSE_FIELD_NUMBER = 3;
        public static final int EVSE_STATE_RESPONSE_FIELD_NUMBER = 4;
        public static final int START_CHARGING_RESPONSE_FIELD_NUMBER = 5;
        public static final int STOP_CHARGING_RESPONSE_FIELD_NUMBER = 6;
        private static final LocalControlResponse DEFAULT_INSTANCE = new LocalControlResponse();
        private static volatile Parser<LocalControlResponse> PARSER;
        private int commandType_;
        private int status_;
        private LocalAuthenticationResponse localAuthenticationResponse_;
        private EVSEStateResponse evseStateResponse_;
        private StartChargingResponse startChargingResponse_;
        private StopChargingResponse stopChargingResponse_;

        private LocalControlResponse() {
        }

        public int getCommandTypeValue() {
            return commandType_;
        }

        public EvseCommandType getCommandType() {
            EvseCommandType result = EvseCommandType.forNumber(commandType_);
            return result == null ? EvseCommandType.UNRECOGNIZED : result;
        }

        public int getStatusValue() {
            return status_;
        }

        public Status getStatus() {
            Status result = Status.forNumber(status_);
            return result == null ? Status.UNRECOGNIZED : result;
        }

        public LocalAuthenticationResponse getLocalAuthenticationResponse() {
            return localAuthenticationResponse_ == null ? LocalAuthenticationResponse.getDefaultInstance() : localAuthenticationResponse_;
        }

        public EVSEStateResponse getEvseStateResponse() {
            return evseStateResponse_ == null ? EVSEStateResponse.getDefaultInstance() : evseStateResponse_;
        }

        public StartChargingResponse getStartChargingResponse() {
            return startChargingResponse_ == null ? StartChargingResponse.getDefaultInstance() : startChargingResponse_;
        }

        public StopChargingResponse getStopChargingResponse() {
            return stopChargingResponse_ == null ? StopChargingResponse.getDefaultInstance() : stopChargingResponse_;
        }

        public static LocalControlResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LocalControlResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<LocalControlResponse, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new LocalControlResponse();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"commandType_", "status_", "localAuthenticationResponse_", "evseStateResponse_", "startChargingResponse_", "stopChargingResponse_"};
                    String info = "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u000c\u0002\u000c\u0003\u0009\u0004\u0009\u0005\u0009\u0006\u0009";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<LocalControlResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (LocalControlResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<LocalControlResponse>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(LocalControlResponse.class, DEFAULT_INSTANCE);
        }
    }
}
