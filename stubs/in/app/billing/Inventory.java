// Stand-in for the billing helper's inventory: nothing is owned.
package in.app.billing;

public class Inventory {
	public Purchase getPurchase(String sku) {
		return null;
	}
}
