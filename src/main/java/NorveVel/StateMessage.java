/*
 * Defines a protobuf-lite message with a single enum field, state, kept as a raw int so
 * getStateValue can return numbers RelayState2 does not list. The static parseFrom and
 * parseDelimitedFrom overloads all hand the shared DEFAULT_INSTANCE to the runtime, which calls
 * dynamicMethod to obtain the field layout, builders, fresh instances and the parser. The
 * message's own setters are private; changes go through StateBuilder, which copies its instance on
 * write before calling them.
 */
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

public final class StateMessage
  extends GeneratedMessageLite<StateMessage, StateMessage.StateBuilder>
  implements StateMessageOrBuilder
{
  /**
   * Static fields initialise in textual order, so this instance exists before the static block
   * below registers it.
   */
  private static final StateMessage DEFAULT_INSTANCE = new StateMessage();
  /**
   * volatile makes the parser published by the double-checked locking in dynamicMethod visible to
   * other threads once assigned.
   */
  private static volatile Parser<StateMessage> PARSER = null;
  public static final int STATE_FIELD_NUMBER = 1;
  private int state_;
  
  static
  {
    // Registers the default instance so the protobuf runtime can find it by class.
    GeneratedMessageLite.registerDefaultInstance(StateMessage.class, DEFAULT_INSTANCE);
  }
  
  private StateMessage() {}
  
  public static StateMessage getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  public static StateBuilder newBuilder()
  {
    // createBuilder goes through dynamicMethod's NEW_BUILDER case, which is why the cast to
    // StateBuilder holds.
    return (StateBuilder)DEFAULT_INSTANCE.createBuilder();
  }
  
  public static StateBuilder newBuilder(StateMessage prototype)
  {
    return (StateBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
  }
  
  public static StateMessage parseDelimitedFrom(InputStream input)
    throws IOException
  {
    return (StateMessage)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  
  public static StateMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (StateMessage)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static StateMessage parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return (StateMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static StateMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (StateMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static StateMessage parseFrom(CodedInputStream input)
    throws IOException
  {
    return (StateMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static StateMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (StateMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static StateMessage parseFrom(InputStream input)
    throws IOException
  {
    return (StateMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static StateMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (StateMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static StateMessage parseFrom(ByteBuffer data)
    throws InvalidProtocolBufferException
  {
    return (StateMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static StateMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (StateMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static StateMessage parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return (StateMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static StateMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (StateMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static Parser<StateMessage> parser()
  {
    return DEFAULT_INSTANCE.getParserForType();
  }
  
  private void clearState()
  {
    this.state_ = 0;
  }
  
  @Override
  public RelayState2 getState()
  {
    // Unknown numbers come back as UNRECOGNIZED instead of null: if state_ holds 99 and
    // RelayState2 does not list it, this returns UNRECOGNIZED while getStateValue still returns
    // 99.
    RelayState2 state = RelayState2.forNumber(this.state_);
    if (state == null) {
      return RelayState2.UNRECOGNIZED;
    }
    return state;
  }
  
  @Override
  public int getStateValue()
  {
    return this.state_;
  }
  
  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
  {
    switch (method)
    {
    default: 
      throw new UnsupportedOperationException();
    case GET_MEMOIZED_IS_INITIALIZED: 
      // The message has no required fields, so it always reports itself initialized and has
      // nothing to memoize.
      return Byte.valueOf((byte)1);
    case SET_MEMOIZED_IS_INITIALIZED: 
      return null;
    case BUILD_MESSAGE_INFO: 
      // The single object names the Java field state_, so renaming that field breaks parsing and
      // serialization.
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\000\001\000\000\001\001\001\000\000\000\001\f", new Object[] { "state_" });
    case NEW_BUILDER: 
      return new StateBuilder();
    case NEW_MUTABLE_INSTANCE: 
      return new StateMessage();
    case GET_DEFAULT_INSTANCE: 
      return DEFAULT_INSTANCE;
    case GET_PARSER: 
      // Lazily create the parser with double-checked locking
      Parser<StateMessage> parser = PARSER;
      // The unlocked read skips the lock once PARSER is set, and the second read inside the lock
      // stops two threads from each creating a parser.
      if (parser == null) {
        synchronized (StateMessage.class)
        {
          parser = PARSER;
          if (parser == null)
          {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<StateMessage>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      }
      return parser;
    }
  }
  
  private void setState(RelayState2 state)
  {
    // Stores the enum's number; a number RelayState2 does not define can only be set through
    // setStateValue.
    this.state_ = state.getNumber();
  }
  
  private void setStateValue(int value)
  {
    this.state_ = value;
  }
  
  public static final class StateBuilder
    extends GeneratedMessageLite.Builder<StateMessage, StateBuilder>
    implements StateMessageOrBuilder
  {
    private StateBuilder()
    {
      super(StateMessage.DEFAULT_INSTANCE);
    }
    
    public StateBuilder clearState()
    {
      // copyOnWrite gives the builder its own copy before the change, so messages already built
      // from it and the default instance it starts from stay unchanged.
      copyOnWrite();
      ((StateMessage)this.instance).clearState();
      return this;
    }
    
    @Override
    public RelayState2 getState()
    {
      return ((StateMessage)this.instance).getState();
    }
    
    @Override
    public int getStateValue()
    {
      return ((StateMessage)this.instance).getStateValue();
    }
    
    public StateBuilder setState(RelayState2 state)
    {
      copyOnWrite();
      ((StateMessage)this.instance).setState(state);
      return this;
    }
    
    /**
     * Accepts any int, including numbers RelayState2 does not define; getState then reports
     * UNRECOGNIZED.
     */
    public StateBuilder setStateValue(int value)
    {
      copyOnWrite();
      ((StateMessage)this.instance).setStateValue(value);
      return this;
    }
  }
}
