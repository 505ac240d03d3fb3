package app.display;

import ji.d_2;

import ui.a_2;
import ui.c_2;
import ui.g_2;

public class CustomDisplayContent implements d_2 {

  private final g_2 content;

  public CustomDisplayContent(g_2 content) {
    this.content = content;
  }

  /**
   * Keeps only the "custom" member of a map-shaped value; anything failing q() is rejected with
   * a_2.
   */
  public static CustomDisplayContent parse(g_2 json) throws a_2 {
    if (!json.q()) {
      throw new a_2("Invalid custom display content: " + json);
    } else {
      return new CustomDisplayContent(json.w().m("custom"));
    }
  }

  @Override
  public g_2 c() {
    // Wraps the stored content back under "custom", the same key parse reads.
    return c_2.k()
        .f("custom", content)
        .a()
        .c();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    } else {
      CustomDisplayContent that = (CustomDisplayContent) o;
      return content.equals(that.content);
    }
  }

  @Override
  public int hashCode() {
    return content.hashCode();
  }
}
