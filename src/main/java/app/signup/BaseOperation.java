/*
 * Abstract controller base that only passes its route to BaseController.
 */
package app.signup;

import presenter.BaseController;
import app.routing.Route;

public abstract class BaseOperation extends BaseController {

	public BaseOperation(Route route) {
		super(route);
	}
}
