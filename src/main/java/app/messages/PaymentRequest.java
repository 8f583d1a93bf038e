/*
 * A message with id 249 that asks to pay for an order. It has three required fields (orderId,
 * method, obsoleteMoney) and three optional ones (paymentAccountId, cardCvv, raw
 * paymentRequestData). readField maps field numbers 1 to 6 onto these fields. writeTo emits them
 * in the same order after the id and throws MissingFieldException at the first missing required
 * field. isComplete mirrors that check.
 */
package app.messages;

import app.logging.EventTracker;
import app.ui.panel.ExpandablePanel;
import app.update.UpdateChecker;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;
import app.model.Card;
import model.Money;
import model.PaymentType;
import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageException;
import app.protocol.MessageReader;
import app.protocol.MessageSupport;
import app.protocol.MissingFieldException;
import app.text.TextBuilder;

public final class PaymentRequest implements Message2 {
  public Card orderId;
  /**
   * Required. It is written as method.value and decoded back with PaymentType.fromValue, so both
   * sides must agree on the int mapping.
   */
  public PaymentType method;
  /**
   * Required: isComplete is false and writeTo throws while this is null.
   */
  public Money obsoleteMoney;
  public Card paymentAccountId;
  public String cardCvv;
  /**
   * Optional raw bytes, written as field 6 only when non-null.
   */
  public byte[] paymentRequestData;

  @Override
  public final int getId() {
    return 249;
  }

  @Override
  public final void mergeFrom(MessageReader in, ExpandablePanel pool) throws MessageException {
    MessageSupport.decode(this, in, pool);
  }

  @Override
  public final void describe(TextBuilder out, PrintOptions opt) {
    out.append("PaymentRequest{");
    // Collapsed options give "PaymentRequest{..}". Otherwise all six fields are listed, and the
    // '*' names match the required ones.
    if (opt.isCollapsed()) {
      out.append("..}");
      return;
    }
    UpdateChecker fields = new UpdateChecker(out, opt);
    fields.appendMessageField(1, "orderId*", this.orderId);
    fields.appendObjectField(this.method, 2, "method*");
    fields.appendMessageField(3, "obsoleteMoney*", this.obsoleteMoney);
    fields.appendMessageField(4, "paymentAccountId", this.paymentAccountId);
    fields.appendStringField(5, "cardCvv", this.cardCvv);
    fields.appendObjectField(this.paymentRequestData, 6, "paymentRequestData");
    out.append("}");
  }

  @Override
  public final boolean readField(MessageReader in, ExpandablePanel pool, int fieldNumber) throws IOException {
    // Each case overwrites its field, so a repeated number keeps the last value read. Numbers
    // outside 1 to 6 return false.
    switch (fieldNumber) {
      case 1:
        this.orderId = (Card) in.readMessage(pool);
        return true;
      case 2:
        this.method = PaymentType.fromValue(in.readInt());
        return true;
      case 3:
        this.obsoleteMoney = (Money) in.readMessage(pool);
        return true;
      case 4:
        this.paymentAccountId = (Card) in.readMessage(pool);
        return true;
      case 5:
        this.cardCvv = in.readString();
        return true;
      case 6:
        this.paymentRequestData = in.readBytes();
        return true;
      default:
        return false;
    }
  }

  @Override
  public final void writeTo(MultiRoleWrapper writer, boolean withTypes, Class targetClass)
      throws IOException {
    // Only a null target or this exact class is accepted. Anything else throws before any bytes
    // are written.
    if (targetClass != null && !targetClass.equals(PaymentRequest.class))
      throw new RuntimeException(PaymentRequest.class + " does not extends " + targetClass);
    writer.writeEnum(1, 249);
    if (targetClass != null && targetClass.equals(PaymentRequest.class))
      targetClass = null;
    if (targetClass == null) {
      // The required checks run in field order. If orderId is set but method is null, the orderId
      // group is already written when MissingFieldException is thrown.
      if (this.orderId != null)
        writer.writeGroup(1, withTypes, withTypes ? Card.class : null, this.orderId);
      else
        throw new MissingFieldException("PaymentRequest", "orderId");
      if (this.method != null)
        writer.writeInt32(2, this.method.value);
      else
        throw new MissingFieldException("PaymentRequest", "method");
      if (this.obsoleteMoney != null)
        writer.writeGroup(3, withTypes, withTypes ? Money.class : null, this.obsoleteMoney);
      else
        throw new MissingFieldException("PaymentRequest", "obsoleteMoney");
      // The optional fields are simply skipped when null, and their absence never raises an error.
      if (this.paymentAccountId != null)
        writer.writeGroup(4, withTypes, withTypes ? Card.class : null, this.paymentAccountId);
      if (this.cardCvv != null)
        writer.writeStringField(5, this.cardCvv);
      if (this.paymentRequestData != null)
        writer.writeBytes(6, this.paymentRequestData);
    }
  }

  @Override
  public final boolean isComplete() {
    // Checks the same three fields whose absence makes writeTo throw.
    return this.orderId != null && this.method != null && this.obsoleteMoney != null;
  }

  @Override
  public final TextBuilder appendTo(TextBuilder out) {
    MessageSupport.print(this, out);
    return out;
  }

  @Override
  public final String toString() {
    // Reading the field makes sure MessageSupport is initialised.
    int initToken = MessageSupport.mode;
    return EventTracker.render(new IndexedMessageWriter(this, 19));
  }
}
