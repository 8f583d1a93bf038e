/*
 * Adapts a Message2 into a MessageWritable so that it can be given to code that renders writables
 * into a TextBuilder. The message and index are fixed at construction. writeTo switches on the
 * index, but every branch, the default included, calls describe on the held message with
 * PrintOptions.DEFAULT, so the text produced depends only on the message's own state.
 */
package app.messages;

import app.printing.PrintOptions;
import app.protocol.Message2;
import app.text.MessageWritable;
import app.text.TextBuilder;

public final class IndexedMessageWriter implements MessageWritable {
   /**
    * The message rendered on each writeTo call; it is not checked for null, so a null here
    * surfaces as a NullPointerException when writeTo runs, not at construction.
    */
   public final Message2 message;
   /**
    * Selects a branch in writeTo; values 0 through 28 have their own case, and any other value,
    * negative ones included, falls to the default, which does the same.
    */
   public final int index;

   /**
    * Stores both arguments unchanged and does not validate either of them.
    */
   public IndexedMessageWriter(Message2 message, int index) {
      this.index = index;
      this.message = message;
   }

   // Each index stands for one message type; every one is rendered with the default options.
   @Override
   public void writeTo(TextBuilder out) {
      // Example: index 7 and index 99 both end in message.describe(out, PrintOptions.DEFAULT); out
      // receives whatever that call appends, and nothing else is added here.
      switch (this.index) {
         case 0:
            this.message.describe(out, PrintOptions.DEFAULT);
            break;
         case 1:
            this.message.describe(out, PrintOptions.DEFAULT);
            break;
         case 2:
            this.message.describe(out, PrintOptions.DEFAULT);
            break;
         case 3:
            this.message.describe(out, PrintOptions.DEFAULT);
            break;
         case 4:
            this.message.describe(out, PrintOptions.DEFAULT);
            break;
         case 5:
            this.message.describe(out, PrintOptions.DEFAULT);
            break;
         case 6:
            this.message.describe(out, PrintOptions.DEFAULT);
            break;
         case 7:
            this.message.describe(out, PrintOptions.DEFAULT);
            break;
         case 8:
            this.message.describe(out, PrintOptions.DEFAULT);
            break;
         case 9:
            this.message.describe(out, PrintOptions.DEFAULT);
            break;
         case 10:
            this.message.describe(out, PrintOptions.DEFAULT);
            break;
         case 11:
            this.message.describe(out, PrintOptions.DEFAULT);
            break;
         case 12:
            this.message.describe(out, PrintOptions.DEFAULT);
            break;
         case 13:
            this.message.describe(out, PrintOptions.DEFAULT);
            break;
         case 14:
            this.message.describe(out, PrintOptions.DEFAULT);
            break;
         case 15:
            this.message.describe(out, PrintOptions.DEFAULT);
            break;
         case 16:
            this.message.describe(out, PrintOptions.DEFAULT);
            break;
         case 17:
            this.message.describe(out, PrintOptions.DEFAULT);
            break;
         case 18:
            this.message.describe(out, PrintOptions.DEFAULT);
            break;
         case 19:
            this.message.describe(out, PrintOptions.DEFAULT);
            break;
         case 20:
            this.message.describe(out, PrintOptions.DEFAULT);
            break;
         case 21:
            this.message.describe(out, PrintOptions.DEFAULT);
            break;
         case 22:
            this.message.describe(out, PrintOptions.DEFAULT);
            break;
         case 23:
            this.message.describe(out, PrintOptions.DEFAULT);
            break;
         case 24:
            this.message.describe(out, PrintOptions.DEFAULT);
            break;
         case 25:
            this.message.describe(out, PrintOptions.DEFAULT);
            break;
         case 26:
            this.message.describe(out, PrintOptions.DEFAULT);
            break;
         case 27:
            this.message.describe(out, PrintOptions.DEFAULT);
            break;
         case 28:
            this.message.describe(out, PrintOptions.DEFAULT);
            break;
         default:
            // Reached for any index outside 0 to 28; it needs no break because it is the last
            // branch.
            this.message.describe(out, PrintOptions.DEFAULT);
      }
   }
}
