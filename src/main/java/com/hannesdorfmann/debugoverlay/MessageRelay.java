/*
 * Forwards log messages to the overlay service, holding them in a FIFO queue until a service is
 * attached and then delivering them in arrival order.
 */
package com.hannesdorfmann.debugoverlay;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

class MessageRelay {

    private DebugOverlayService service;
    /**
     * Only filled while no service is attached.
     */
    private Queue<String> queue = new LinkedList<String>();

    private void deliver(String message){
        if(service != null){
            service.showMessage(message);
        } else {
            throw new NullPointerException(DebugOverlayService.class.getSimpleName()+" is null, but this should never be the case");
        }
    }

    /**
     * A null service throws at once; otherwise queued messages are delivered oldest first and the
     * queue is emptied, so later log calls go straight through.
     */
    void attach(DebugOverlayService service){
       if(service != null){
           this.service = service;
           if(!queue.isEmpty()){
               // Deliver the queued messages
               Iterator<String> it = queue.iterator();
               while(it.hasNext()){
                   deliver(it.next());
               }
               queue.clear();
           }
       } else {
           throw new NullPointerException(DebugOverlayService.class.getSimpleName()+" is null! That's not allowed");
       }
    }


   public void log(String message){
            if(service != null){ // Service is connected
                deliver(message);
            } else {
                queue.add(message);
            }
   }
}
