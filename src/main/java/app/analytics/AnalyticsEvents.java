/*
 * Maps the integer event codes 1 to 33 to their event name strings through a single switch, one
 * case per code.
 */
package app.analytics;

/**
 * Holds no state; its one static method is the whole lookup.
 */
public final class AnalyticsEvents {

  /**
   * Names are returned exactly as written, misspellings included; editing one changes the event
   * name produced. Codes outside 1 to 33 throw NullPointerException.
   */
  public static String analyticsEventName(int event) {
    // Codes are dense with no gaps, e.g. 9 gives "open main" and 33 gives "exit".
    switch (event) {
      case 1:
        return "autarization user";
      case 2:
        return "launch first time";
      case 3:
        return "session start";
      case 4:
        return "lunch player";
      case 5:
        return "lunch episode";
      case 6:
        return "switch quality";
      case 7:
        return "switch audiotrack";
      case 8:
        return "switch speed";
      case 9:
        return "open main";
      case 10:
        return "open catalog";
      case 11:
        return "open i watch";
      case 12:
        return "open search";
      case 13:
        return "open selections";
      case 14:
        return "open profile";
      case 15:
        return "open serial";
      case 16:
        return "open human";
      case 17:
        return "open selection";
      case 18:
        return "open popular";
      case 19:
        return "open new";
      case 20:
        return "alphabet";
      case 21:
        return "open favorites";
      case 22:
        return "open purchased";
      case 23:
        return "open whatching later";
      case 24:
        return "rate serial";
      case 25:
        return "switch favorites";
      case 26:
        return "switch whatching later";
      case 27:
        return "view reviews";
      case 28:
        return "view recommendations";
      case 29:
        return "view info";
      case 30:
        return "open player settings";
      case 31:
        return "open tariffs";
      case 32:
        return "open terms";
      case 33:
        return "exit";
      default:
        // Throwing a null reference makes the JVM raise NullPointerException in its place.
        throw null;
    }
  }
}
