package unnamed;

/**
 * Evaluator whose key is ContextKeys.DEFAULT_KEY unless an implementation overrides it.
 */
public interface KeyedEvaluator extends KeyProvider {

  @Override
  default Key getKey() {
    return ContextKeys.DEFAULT_KEY;
  }

  Object evaluate(Snapshot startValue, BaseContinuation fraction);
}
