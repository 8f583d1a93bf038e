/*
 * A message with id 992 that asks to top up a wallet using a coupon code. It holds two required
 * fields, walletId (field 2) and code (field 3). mergeFrom passes decoding to
 * MessageSupport.decode, and readField fills those two fields. writeTo writes the id and then both
 * fields, throwing MissingFieldException when either is null. isComplete reports exactly that
 * condition.
 */
package app.messages;

import app.ui.panel.ExpandablePanel;
import app.update.UpdateChecker;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;
import app.model.Card;
import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageException;
import app.protocol.MessageReader;
import app.protocol.MessageSupport;
import app.protocol.MissingFieldException;
import app.text.TextBuilder;

public final class WalletCouponTopUpRequest implements Message2 {

  /**
   * Required wallet card, read and written as field 2.
   */
  public Card walletId;
  /**
   * Required coupon text, read and written as field 3.
   */
  public String code;

  @Override
  public final int getId() {
    return 992;
  }

  @Override
  public final void mergeFrom(MessageReader in, ExpandablePanel pool) throws MessageException {
    MessageSupport.decode(this, in, pool);
  }

  @Override
  public final void describe(TextBuilder out, PrintOptions opt) {
    out.append("WalletCouponTopUpRequest{");
    // Collapsed options print just "WalletCouponTopUpRequest{..}". Both field names carry '*'
    // because both are required.
    if (opt.isCollapsed()) {
      out.append("..}");
      return;
    }

    UpdateChecker fields = new UpdateChecker(out, opt);
    fields.appendMessageField(2, "walletId*", this.walletId);
    fields.appendStringField(3, "code*", this.code);
    out.append("}");
  }

  @Override
  public final boolean readField(MessageReader in, ExpandablePanel pool, int fieldNumber) throws IOException {
    // A repeated field overwrites the earlier value. Numbers other than 2 and 3 return false.
    switch (fieldNumber) {
      case 2:
        this.walletId = (Card) in.readMessage(pool);
        return true;
      case 3:
        this.code = in.readString();
        return true;
      default:
        return false;
    }
  }

  @Override
  public final void writeTo(MultiRoleWrapper writer, boolean withTypes, Class targetClass)
      throws IOException {
    // A foreign target class throws before the id 992 is written.
    if (targetClass != null && !targetClass.equals(WalletCouponTopUpRequest.class))
      throw new RuntimeException(String.valueOf(WalletCouponTopUpRequest.class) + " does not extends " + String.valueOf(targetClass));
    writer.writeEnum(1, 992);
    if (targetClass != null && targetClass.equals(WalletCouponTopUpRequest.class))
      targetClass = null;
    if (targetClass == null) {
      // The walletId group is already written when a null code makes the second check throw, so
      // the writer can be left with a partial message.
      if (this.walletId != null)
        writer.writeGroup(2, withTypes, withTypes ? Card.class : null, this.walletId);
      else
        throw new MissingFieldException("WalletCouponTopUpRequest", "walletId");
      if (this.code != null)
        writer.writeStringField(3, this.code);
      else
        throw new MissingFieldException("WalletCouponTopUpRequest", "code");
    }
  }

  @Override
  public final boolean isComplete() {
    // True only when both required fields are set, which is exactly when writeTo will not throw
    // MissingFieldException.
    return this.walletId != null && this.code != null;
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
    // Unlike the other messages here, toString prints through describe with PrintOptions.DEFAULT.
    TextBuilder out = new TextBuilder();
    describe(out, PrintOptions.DEFAULT);
    return out.toString();
  }

}
