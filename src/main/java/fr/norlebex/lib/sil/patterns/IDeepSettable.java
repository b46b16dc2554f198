package fr.norlebex.lib.sil.patterns;

/**
* Simplify specialization factory, when they uses 'deep specialization' system with type hierarchy.
 * <p/>
 * Example:
 * <nl>
 *     <li>Class Shape
 *         <ul>
 *             <li>Class Rectangle</li>
 *         </ul>
 *     </li>
 * </nl>
 * And their factories :
 * <nl>
 *     <li>Interface IShapeFactory
 *         <ul>
 *             <li>Interface IRectangleFactory</li>
 *         </ul>
 *     </li>
 * </nl>
 * A deep set must be done on top factory parameter. So in this context, if 'shape' is a shape, then
 * shape.deepSet(parameter) must set parameter on IShapeFactory, VS rectangle.deepSet(parameter) will set
 * parameter on IRectangleFactory.<p/>
 *
 * Each factory in itself has nothing to do with this, the direct linked class think : "This is thus factory. I know
 * of x, y and such. But i do not know how other classes works". The deep set system handle this, the factory itself
 * knowing only its parameter.
 */
public interface IDeepSettable<Type>
{
    /**
     * Set the factory for the given level.
     */
    void deepSet(Type factory);
}
