/*
 * Produces increasing numeric IDs from local time formatted as yyyyMMddHHmmssSSS. A call in the
 * same or an earlier millisecond as the last ID gets the last ID plus one, and synchronized keeps
 * concurrent callers from receiving the same value.
 */
package emmo.smiletodo.app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

public class UuidUtils {
    private static AtomicLong id;
    public synchronized static Long getId(){
        Long newTime = Long.valueOf(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
        if(id == null){
            id = new AtomicLong(newTime);
            return id.get();
        }else if (newTime <= id.get()){
            id.addAndGet(1);
        }else {
            id = new AtomicLong(newTime);
        }
        return id.get();
    }
}
