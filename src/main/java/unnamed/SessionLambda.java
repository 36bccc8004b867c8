/*
 * One-argument function over a vector root whose behaviour depends on mode, always returning Unit.
 * Mode 0 marks the root dirty and notifies its invalidate listener. Any other mode draws the
 * root's group into the given drawing scope, scaled by the root's scale factors.
 */
package unnamed;

public final class SessionLambda extends Lambda implements Function1 {
   public final int mode;
   public final VectorRoot owner;

   public SessionLambda(VectorRoot owner, int mode) {
      super(1);
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object argument) {
      Unit unit = Unit.INSTANCE;
      VectorRoot root = this.owner;
      switch(this.mode) {
      case 0:
         root.dirty = true;
         root.invalidateListener.notifyInvalidated();
         return unit;
      default:
         // Any mode other than 0 expects the argument to be a DrawingScope.
         DrawingScope scope = (DrawingScope)argument;
         GroupNode group = root.group;
         float scaleX = root.scaleX;
         float scaleY = root.scaleY;
         MixedHolder drawContext = scope.getDrawContext();
         long savedPosition = drawContext.getPosition();
         // The canvas state and the position are saved before the transform and restored in
         // finally. A failing draw still leaves the scope as it was found.
         drawContext.getCallback().save();

         try {
            ((CallbackDispatcher2)drawContext.primary).transformAround(scaleX, scaleY, 0L);
            group.draw(scope);
         } finally {
            drawContext.getCallback().restore();
            drawContext.setPosition(savedPosition);
         }

         return unit;
      }
   }
}
