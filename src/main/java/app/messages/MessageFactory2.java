/*
 * Creates a fresh message instance for the slot number fixed at construction, one per call to
 * create. Slots 0 to 28 each map to their own class, and any other number, including negatives,
 * yields a FallbackSlotMessage, so create never returns null.
 */
package app.messages;

import app.protocol.Message2;
import app.protocol.MessageCreator;

public final class MessageFactory2
  implements MessageCreator
{
  /**
   * Set once in the constructor and never changed, so every create call on one factory returns the
   * same message class.
   */
  public final int type;

  public MessageFactory2(int paramInt)
  {
    this.type = paramInt;
  }

  @Override
  public final Message2 create()
  {
      switch (type)
      {
        case 0:
          return new FirstSlotMessage();
        case 1:
          return new SecondSlotMessage();
        case 2:
          return new OrderHolder();
        case 3:
        {
          // This slot alone gets its two values set to 0L explicitly before it is returned.
          FourthSlotMessage fourth = new FourthSlotMessage();
          fourth.firstValue = 0L;
          fourth.secondValue = 0L;
          return fourth;
        }
        case 4:
          return new FifthSlotMessage();
        case 5:
          return new SixthSlotMessage();
        case 6:
          return new SeventhSlotMessage();
        case 7:
          return new EighthSlotMessage();
        case 8:
          return new NinthSlotMessage();
        case 9:
          return new TenthSlotMessage();
        case 10:
          return new EleventhSlotMessage();
        case 11:
          return new EstimateTripRequest();
        case 12:
          return new EstimateTripResponse();
        case 13:
          return new FourteenthSlotMessage();
        case 14:
          return new FifteenthSlotMessage();
        case 15:
          return new EstimationTripRouteRequest();
        case 16:
          return new EstimationTripRouteResponse();
        case 17:
          // Offer is the only class here built with a constructor argument, 0.
          return new Offer(0);
        case 18:
          return new NineteenthSlotMessage();
        case 19:
          return new TwentiethSlotMessage();
        case 20:
          return new TwentyFirstSlotMessage();
        case 21:
          return new TwentySecondSlotMessage();
        case 22:
          return new TwentyThirdSlotMessage();
        case 23:
          return new TwentyFourthSlotMessage();
        case 24:
          return new TwentyFifthSlotMessage();
        case 25:
          return new TwentySixthSlotMessage();
        case 26:
          return new TwentySeventhSlotMessage();
        case 27:
          return new FoundPassenger();
        case 28:
          return new TwentyNinthSlotMessage();
        default: return new FallbackSlotMessage();
      }
  }
}
