/*
 * Abstract base that adds no members to the Provider2 contract.
 */
package unnamed;

public abstract class BaseHandler implements Provider2 {
	
}
