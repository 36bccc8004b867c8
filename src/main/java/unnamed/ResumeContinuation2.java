/*
 * Continuation that records the value it resumes with, sets label's top bit, and re-enters
 * schedule on its SuspendTimer with two zeros and itself.
 */
package unnamed;

public final class ResumeContinuation2 extends BaseContinuation {
      
      public int label;
     
      public Object result;
      public final SuspendTimer this$0;

      public ResumeContinuation2(SuspendTimer timer, BaseContinuation completion) {

            super(completion);
            this$0 = timer;
      }
 
      @Override
      public final Object invokeSuspend(Object obj) {
            result = obj;
            label |= 0x80000000;
            return this$0.schedule(0L, 0L, this);
      }

}
