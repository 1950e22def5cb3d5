package oracle.mds.internal.model;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Class that holds properties used to pass various parameters to builders
 * and types while generating the content model.
 *
 * A single instance of this class will be shared by the ContentModelPipeline
 * and all the ContentModelBuilders that are invoked during the execute()
 * of the pipeline.
 *
 */
public class BuilderContext
{

    /**
     * useSAX is fixed for the life of this context; there is no setter.
     */
    public BuilderContext(boolean useSAX)
    {
        mUseSAX = useSAX;
    }

    /**
     * Returns the {@code ContentModelBuilder} that is currently being
     * executed.
     *
     * @return {@link ContentModelBuilder} that is currently being executed.
     */
    public ContentModelBuilder getCurrentBuilder()
    {
        // null before the pipeline sets a builder and again after processPipeline finishes.
        return mBuilder;
    }

    /**
     * Returns the current translation locale associated with the content
     * model.
     *
     * @return Current translation locale associated with the content model.
     */
    public Locale getCurrentLocale()
    {
        // null until setCurrentLocale is called.
        return mLocale;
    }

    /**
     * Returns property value for the specified key. Null is returned if
     * no property mapping was previously set for the key.
     *
     * @param key For which the property value should be returned.
     * @return Property mapped for the specified key.
     */
    public Object getProperty(Object key)
    {
        // Until the first setProperty every key reads as null, and a stored null value is
        // indistinguishable from a missing key.
        if (mProperties != null)
            return mProperties.get(key);
        else
            return null;
    }

    /**
     * Sets the current {@link ContentModelBuilder}.
     *
     * @param builder ContentModelBuilder that is to be set.
     */
    public void setCurrentBuilder(ContentModelBuilder builder)
    {
        mBuilder = builder;
    }

    /**
     * Sets the current translation locale that is to be used while
     * running the {@link ContentModelPipeline#processPipeline}.
     *
     * @param locale Current locale associated with the
     * {@code ContentModelPipeline}.
     */
    public void setCurrentLocale(Locale locale)
    {
        mLocale = locale;
    }

    /**
     * Sets a property value for the specified key. {@code ContentModelBuilder}
     *'s add to the context when they execute.
     *
     * @param key Key for which the property value should be set.
     * @param val Property value associated with the specified key.
     */
    public void setProperty(Object key, Object val)
    {
        if (mProperties == null)
        {
            // The map is created only on the first write.
            mProperties = new HashMap();
        }
        mProperties.put(key, val);
    }


    /**
     * Returns true if the SAX parser can be used or false if not.
     *
     * @return True if the SAX parser can be used or false if not.
     */
    public boolean useSAX()
    {
        return mUseSAX;
    }


    private boolean mUseSAX;
    private ContentModelBuilder mBuilder;
    private Locale mLocale;
    private Map mProperties;
}
