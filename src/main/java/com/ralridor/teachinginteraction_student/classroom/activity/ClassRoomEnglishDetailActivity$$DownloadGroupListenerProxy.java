/*
 * Forwards group download events to a ClassRoomEnglishDetailActivity. Each callback looks up a set
 * of task keys stored under its event name in keyMapping. When that set exists, only tasks whose
 * key is in it reach the activity; when no set is stored, every task is forwarded. setListener
 * must run before any callback, because obj starts out null.
 */
package com.ralridor.teachinginteraction_student.classroom.activity;

import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupTask;
import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ClassRoomEnglishDetailActivity$$DownloadGroupListenerProxy
extends AbsSchedulerListener<DownloadGroupTask, DownloadEntity>
{
  private ClassRoomEnglishDetailActivity obj;

  /**
   * Maps an event name ("groupTaskRunning" or "groupTaskComplete") to the task keys that event
   * accepts; an absent entry means no key filter for that event.
   */
  private Map<String, Set<String>> keyMapping = new HashMap();

  public void onTaskRunning(DownloadGroupTask task)
  {
    Set keys = (Set)this.keyMapping.get("groupTaskRunning");
    if (keys != null)
    {
      if (keys.contains(task.getKey()))
      {
        this.obj.groupTaskRunning(task);
        return;
      }
    }
    else
    {
      this.obj.groupTaskRunning(task);
      return;
    }
  }

  public void onTaskComplete(DownloadGroupTask task)
  {
    Set keys = (Set)this.keyMapping.get("groupTaskComplete");
    if (keys != null)
    {
      if (keys.contains(task.getKey()))
      {
        this.obj.groupTaskComplete(task);
        return;
      }
    }
    else
    {
      this.obj.groupTaskComplete(task);
      return;
    }
  }

  public void setListener(Object listener)
  {
    // The cast requires the registered listener to be a ClassRoomEnglishDetailActivity; any other
    // type throws ClassCastException here.
    this.obj = ((ClassRoomEnglishDetailActivity)listener);
  }
}
