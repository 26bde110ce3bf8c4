/*
 * Runs a simulation in steps on a low-priority background thread, started by the iteration-started
 * event. Each pass fires a step event and a sync event through General, then sleeps 20 ms. Stop,
 * error and end events clear the running flag and deregister the object, so each instance serves
 * one run.
 */
package DATA;

public class MethodIteration extends Thread implements IterationListener {

	private WSController controller;
	private volatile boolean running;
	
	public MethodIteration(WSController controller) {
		this.controller = controller;
		controller.getGeneral().addIterationListener(this);
		setPriority(MIN_PRIORITY);
	}

	public void run() {

		General g = controller.getGeneral();
		DifferentialMethods method = controller.getDifferentialMethods();
		while (running && !method.isCurrentMethodFinished()) {
			
			g.throwIterationStepEvent();
			g.throwSyncEvent();
			
			/**
			* Delay for 20 ms to allow display of the GUI changes in all threads
			* and to limit the number of iterationsteps to something approx. below 50 per second
			*/
			try {
				Thread.sleep(20);
				Thread.yield();
			}
			catch (InterruptedException ex) {
				break;
			}
		}
		
		// Ended is fired only when the flag is still set after the loop, so a stop does not also
		// report an end.
		if (running)
			g.throwIterationEndedEvent();
	}
	
	public void iterationStarted() {
		running = true;
		start();
	}

	public void iterationStopped() {
		running = false;
		controller.getGeneral().removeIterationListener(this);
	}

	public void iterationError(int x) {
		running = false;
		controller.getGeneral().removeIterationListener(this);
	}

	public void iterationEnded() {
		running = false;
		controller.getGeneral().removeIterationListener(this);
	}
	
	public void iterationStep() {}
}
