/*
 * Builds a new message instance, chosen by the index given at construction. Each create call
 * returns a fresh object, so callers never share instances through this factory.
 */
package app.messages;

import app.protocol.Message2;
import app.protocol.MessageCreator;

public final class MessageFactory implements MessageCreator {

	/**
	 * Fixed for each factory, and create switches on it on every call.
	 */
	public final int messageId;

	public MessageFactory(final int n) {
		this.messageId = n;
	}

	@Override
	public final Message2 create() {
		// Example: new MessageFactory(11).create() returns a new CreateOrderPassengerRequest,
		// while -1 or 29 both reach the default branch.
		switch (this.messageId) {
			case 0:
				return new RegisteredMessage0();
			case 1:
				return new RegisteredMessage1();
			case 2:
				return new ConfirmOrderOperatorResponse();
			case 3:
				return new RegisteredMessage3();
			case 4:
				return new RegisteredMessage4();
			case 5:
				return new RegisteredMessage5();
			case 6:
				return new RegisteredMessage6();
			case 7:
				return new RegisteredMessage7();
			case 8:
				return new RegisteredMessage8();
			case 9:
				return new RegisteredMessage9();
			case 10:
				return new RegisteredMessage10();
			case 11:
				return new CreateOrderPassengerRequest();
			case 12:
				return new RegisteredMessage12();
			case 13:
				return new RegisteredMessage13();
			case 14:
				return new RegisteredMessage14();
			case 15:
				return new RegisteredMessage15();
			case 16:
				return new RegisteredMessage16();
			case 17:
				return new RegisteredMessage17();
			case 18:
				return new RegisteredMessage18();
			case 19:
				return new RegisteredMessage19();
			case 20:
				return new RegisteredMessage20();
			case 21:
				return new RegisteredMessage21();
			case 22:
				return new Driver();
			case 23:
				return new RegisteredMessage23();
			case 24:
				return new RegisteredMessage24();
			case 25:
				return new RegisteredMessage25();
			case 26:
				return new RegisteredMessage26();
			case 27:
				return new RegisteredMessage27();
			case 28:
				return new RegisteredMessage28();
			default:
				// Any index outside 0 to 28 lands here instead of throwing.
				return new FallbackRegisteredMessage();
		}
	}

}
