// Stand-in for Bukkit's PluginManager: hands fired events to the registered listeners' @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
    // A listener registered during a dispatch waits for the next event.
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    /**
     * The plugin argument is ignored; Bukkit refuses a plugin that is not enabled.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin)
    {
        this.listeners.add(listener);
    }

    /**
     * Handlers run in reflection order, without Bukkit's priorities.
     */
    public void callEvent(Event event)
    {
        for (Listener listener : this.listeners)
        {
            for (Method method : listener.getClass().getMethods())
            {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                {
                    try
                    {
                        method.invoke(listener, event);
                    }
                    catch (InvocationTargetException | IllegalAccessException e)
                    {
                        System.err.println("Could not pass event " + event.getClass().getSimpleName() + " to " + listener);
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
