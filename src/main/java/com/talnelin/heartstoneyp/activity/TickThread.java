package com.talnelin.heartstoneyp.activity;

class TickThread extends Thread {
	  
 TickThread(PlayerActivity playeractivity) {
    super();
    activity = playeractivity;/* Record the outer class reference*/
 }/* Contructor */

  /* outer class*/
 final PlayerActivity activity;
 
  @Override
  public void run() {
    	super.run();
      // Sends the speed update every second until the player exits. An interrupt is printed and
      // the loop goes on.
      while(!activity.exiting){
    	  try {
			Thread.sleep(1000);
    	  	activity.speedHandler.sendEmptyMessage(0);
    	  } catch (InterruptedException e) {
    	  e.printStackTrace();
    	  } 
      }
  }
}
