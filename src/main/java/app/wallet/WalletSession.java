package app.wallet;

import java.util.List;

import app.level.GalmeRen;

public interface WalletSession {

  /**
   * @return the timeout for this session
   */
  public long getTimeout();

  /**
   * Sets the timeout for this session
   */
  public void setTimeout(long value);

  /**
   * Whether the session has passed its timeout.
   */
  public boolean isExpired();

  /**
   * @return the list of events of this session
   */
  List<GalmeRen> getEvents();
}
