package services;

/**
 * Stand-in for the store's billing service, which can't be had here: nothing can be bought, so
 * every product answers unpaid.
 */
public final class BillingService {
  private BillingService() {
  }

  public static boolean isPurchased(String productId) {
    return false;
  }
}
